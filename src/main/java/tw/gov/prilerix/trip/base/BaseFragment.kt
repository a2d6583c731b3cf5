/*
 * Base page that inflates getLayoutId, then in onViewCreated runs readArguments, initListeners,
 * initViews and initObservers in that order, before wiring the back button and refreshing the
 * navigation bar. onAttach copies the host activity's loading, drawer, navigation-bar and dialog
 * interfaces into fields for subclasses to call. Subclasses also share an activity-scoped
 * MainViewModel and a CompositeDisposable, which is disposed in onDestroy.
 */
package tw.gov.prilerix.trip.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import tw.gov.prilerix.taiwantrip.R.id as ViewIds
import tw.gov.prilerix.trip.activity.main.LoadingView
import tw.gov.prilerix.trip.activity.main.MainView
import tw.gov.prilerix.trip.activity.main.MainViewModel
import tw.gov.prilerix.trip.activity.main.ProgressView
import tw.gov.prilerix.trip.activity.main.Resettable
import tw.gov.prilerix.trip.utils.setThrottledClickListener

abstract class BaseFragment
    : Fragment() {
    // Each controller is set in onAttach only if the host context implements the matching
    // interface; reading one that was never set throws, as lateinit does.
    lateinit var loadingViewController: LoadingView
    lateinit var drawerController: Resettable
    lateinit var navigationBarController: ProgressView
    lateinit var dialogController: MainView

    // Koin resolves the view model with the activity as store owner, so every fragment in the same
    // activity gets one shared instance.
    val mainViewModel: MainViewModel by lazy {
        getSharedViewModel(MainViewModel::class, null, { activity as ViewModelStoreOwner }, null)
    }

    // Disposed in onDestroy, not onDestroyView, so subscriptions added here live on while the
    // fragment exists without a view.
    val disposables = io.reactivex.disposables.CompositeDisposable()

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initViews()
    abstract fun initObservers()
    open fun initListeners() {}

    open fun isBackIntercepted(): Boolean {
        return false
    }

    open fun refreshNavigationBar() {
        navigationBarController.showNavigationBar()
    }

    open fun onPageReady() {}
    open fun onPageHidden() {}

    /** Reads the page's arguments; runs first in onViewCreated. */
    open fun readArguments() {}

    open fun getViewById(id: Int): View? = view?.findViewById(id)

    open fun findCachedViewById(id: Int): View? = getViewById(id)

    open fun clearViewCache() {}

    open fun navigateBack() {
        activity?.onBackPressed()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LoadingView) {
            loadingViewController = context
        }
        if (context is Resettable) {
            drawerController = context
        }
        if (context is ProgressView) {
            navigationBarController = context
        }
        if (context is MainView) {
            dialogController = context
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Becoming visible refreshes the navigation bar, and being hidden calls onPageHidden, the same
    // hook that onPause uses.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshNavigationBar() // 重置導覽欄
        } else {
            onPageHidden()
        }
    }

    override fun onPause() {
        super.onPause()
        onPageHidden()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<Fragment>.onViewCreated(view, savedInstanceState)
        readArguments()
        initListeners()
        initViews()
        initObservers()
        // 吃掉所有觸控事件
        view.setOnTouchListener { _, _ -> true }

        // ivBack is optional: layouts without it get no back handler. Clicks on it are throttled.
        val ivBack = this.view?.findViewById<ImageView>(ViewIds.ivBack)
        ivBack?.setThrottledClickListener {
            navigateBack()
        }
        refreshNavigationBar()
    }

    // popBackStack runs times times: times = 2 makes two calls, and zero or a negative value makes none.
    fun popBackStackTimes(times: Int) {
        if (times < 0) return
        for (i in 0 until times) {
            parentFragmentManager.popBackStack()
        }
    }
}
