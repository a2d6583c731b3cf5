/*
 * Hosts the app's single fragment container, a bottom navigation bar and a start-side drawer, and
 * swaps pages through toTopic, refusing the collection and reminder pages unless the presenter
 * reports a login. Startup runs in a set order: attachBaseContext applies the stored locale,
 * onCreate sets up an edge-to-edge window and inflates the layout, wires listeners, adds a home
 * page if none exists, asks for fine location and starts observing. Once location is settled, the
 * tracking service starts and a receiver forwards "beacon" and "location" broadcasts to the
 * presenter. The presenter's beacon responses then open at most one dialog at a time, tracked in
 * the dialog field, and onDestroy unregisters the receiver and sends the service a STOP action.
 */
package tw.gov.prilerix.trip.activity.main

import android.Manifest
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.DialogFragment
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import kotlinx.android.synthetic.main.activity_main.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import tw.gov.prilerix.taiwantrip.R
import tw.gov.prilerix.trip.CallbackReceiver
import tw.gov.prilerix.trip.TainanTripService
import tw.gov.prilerix.trip.base.AppError
import tw.gov.prilerix.trip.base.BaseActivity
import tw.gov.prilerix.trip.base.BaseFragment
import tw.gov.prilerix.trip.base.observe
import tw.gov.prilerix.trip.base.toTopic
import tw.gov.prilerix.trip.busstop.ReminderFragment
import tw.gov.prilerix.trip.collection.CollectionFragment
import tw.gov.prilerix.trip.detail.HomeFragment
import tw.gov.prilerix.trip.landmark.LandmarkListFragment
import tw.gov.prilerix.trip.login.LoginFragment
import tw.gov.prilerix.trip.fragment.login.changepassword.ChangePasswordFragment
import tw.gov.prilerix.trip.bus.route.RealTimeBusFragment
import tw.gov.prilerix.trip.custom.LandmarkDialogFragment
import tw.gov.prilerix.trip.custom.ReminderDialogFragment
import tw.gov.prilerix.trip.utils.bindCircleImage
import tw.gov.prilerix.trip.utils.fadeIn
import tw.gov.prilerix.trip.utils.hide
import tw.gov.prilerix.trip.utils.setThrottledClickListener
import tw.gov.prilerix.trip.utils.setVisible
import tw.gov.prilerix.trip.utils.showOrHide

class MainActivity : BaseActivity(), LoadingView, Resettable, ProgressView, MainView {

    private val mainPresenter: MainPresenter by viewModel()
    private val navigationViewModel: MainViewModel by viewModel()

    private val preferences: SharedPreferences by inject()
    private val notificationManager: NotificationManager by inject()

    private val disposables = CompositeDisposable()

    /**
     * Created on first use, either when tracking starts or in onDestroy's unregister; broadcasts
     * with any action other than "beacon" or "location" are ignored.
     */
    private val locationReceiver by lazy {
        CallbackReceiver { intent ->
            when (intent?.action) {
                "beacon", "location" -> mainPresenter.onLocationChanged()
                else -> Unit
            }
        }
    }

    /**
     * One Intent object serves both starting and stopping the service; onDestroy sets its action
     * to "STOP" in place before sending it.
     */
    private val serviceIntent: Intent by lazy { Intent(this, TainanTripService::class.java) }

    /**
     * Adds home only when the manager holds no fragments, so restored fragments after a recreate
     * are kept instead of gaining a second home page; observeViewModels looks fragments up by the
     * "root_page" tag.
     */
    private fun ensureRootFragment() {
        if (supportFragmentManager.fragments.isEmpty()) {
            supportFragmentManager.beginTransaction().run {
                add(R.id.container, HomeFragment.Companion.newInstance(), "root_page")
                commit()
            }
        }
    }

    /**
     * Both navHome and navImgHome lead home, and an unlisted id returns without navigating. The
     * collection and reminder branches return before toTopic when not logged in.
     */
    private fun navigateTo(@IdRes id: Int) {
        val destination: BaseFragment = when (id) {
            R.id.navHome, R.id.navImgHome -> HomeFragment.Companion.newInstance()
            R.id.navBusInfo -> RealTimeBusFragment.factory.newInstance()
            R.id.navAttractions -> LandmarkListFragment.newInstance(1)
            R.id.navCollection -> {
                if (!mainPresenter.isLoggedIn()) {
                    // The empty lambda is a non-null cancelAction returning Unit, so showError's
                    // "?: onBackPressed()" never fires and the confirm button only closes the
                    // dialog.
                    showError(AppError.NotLoginError {})
                    return
                }
                CollectionFragment.factory.create()
            }
            R.id.navReminder -> {
                if (!mainPresenter.isLoggedIn()) {
                    showError(AppError.NotLoginError {})
                    return
                }
                ReminderFragment.Companion.newInstance(-1)
            }
            else -> return
        }
        toTopic(destination)
    }

    private fun setupNavListeners() {
        navHome.setOnClickListener { navigateTo(it.id) }
        navBusInfo.setOnClickListener { navigateTo(it.id) }
        navAttractions.setOnClickListener { navigateTo(it.id) }
        navCollection.setOnClickListener { navigateTo(it.id) }
        navReminder.setOnClickListener { navigateTo(it.id) }
        navImgHome.setOnClickListener { navigateTo(it.id) }
    }

    /**
     * Holds the dialog now shown; while it is non-null, showMessageDialog and showDialog do
     * nothing. The lambda handed to each dialog factory clears it through setDialog(null).
     */
    private var dialog: DialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so it is in place when views inflate.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        // The launching intent is passed to the presenter before any view exists; later intents
        // take the same path through onNewIntent.
        intent?.let { mainPresenter.handleIntent(intent) }

        window.run {
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            // Layout-fullscreen with layout-stable lets content draw under the status bar, and
            // statusBarColor only takes effect once FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }

        // The synthetic view references used by the setup calls below need this layout inflated
        // first.
        setContentView(R.layout.activity_main)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        setupDrawerClickListeners()
        setupNavListeners()

        ensureRootFragment()
        requestLocationPermission()
        observeViewModels()

        // Returning true consumes every touch, so views under the wait overlay can't be tapped
        // while it shows; onBackPressed also ignores back then.
        waitView.setOnTouchListener { _, _ -> true }
        mainPresenter.start()
    }

    override fun onDestroy() {
        locationReceiver.unregister(this)
        serviceIntent.action = "STOP"
        startService(serviceIntent)
        // Clearing disposes a pending permission subscription, so its callback can't run on a
        // destroyed activity.
        disposables.clear()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let { mainPresenter.handleIntent(intent) }
    }

    override fun onResume() {
        super.onResume()
        // Every notification the app has posted is cleared each time the activity comes to the
        // front.
        notificationManager.cancelAll()
    }

    /**
     * Handles drawer items. The drawer closes after every click, including ids with no branch such
     * as btnCloseDrawer, which is how that button works.
     */
    private fun handleClick(view: View) {
        when (view.id) {
            R.id.favorite -> toTopic(CollectionFragment.factory.create())
            // The callback's Boolean chooses the branch: true asks to confirm signing out, then
            // logs out and shows home; false opens the login page.
            R.id.login -> mainPresenter.checkLogin {
                if (it) {
                    AlertDialog.Builder(this).apply {
                        setTitle(getString(R.string.alert_sign_out_content))
                        setNegativeButton(getString(R.string.alert_button_cancel)) { _, _ -> }
                        setPositiveButton(getString(R.string.alert_button_confirm)) { _, _ ->
                            navigationViewModel.logout()
                            toTopic(HomeFragment.Companion.newInstance())
                        }
                    }.create().show()
                } else {
                    toTopic(LoginFragment.Companion.newInstance())
                }
            }
            R.id.changePassword -> toTopic(ChangePasswordFragment.factory.create())
            R.id.llSearchBusRoute -> toTopic(RealTimeBusFragment.factory.newInstance())
            R.id.llSearchLandmarkInfo -> toTopic(LandmarkListFragment.newInstance(1))
            R.id.arrivedNotification -> toTopic(ReminderFragment.Companion.newInstance(-1))
            // recreate() rebuilds the activity, so attachBaseContext runs again and reads the
            // language and country preferences.
            R.id.english -> mainPresenter.changeLanguage(Locale.ENGLISH) { recreate() }
            R.id.japan -> mainPresenter.changeLanguage(Locale.JAPAN) { recreate() }
            R.id.korea -> mainPresenter.changeLanguage(Locale.KOREA) { recreate() }
            R.id.chinese -> mainPresenter.changeLanguage(Locale.TAIWAN) { recreate() }
        }
        drawerLayout.closeDrawer(GravityCompat.START)
    }

    /**
     * Scans the running services and returns true on the first one whose class name equals
     * cls.name.
     */
    private fun isServiceRunning(cls: Class<*>): Boolean {
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in activityManager.getRunningServices(Int.MAX_VALUE)) {
            if (cls.name == service.service.className) return true
        }
        return false
    }

    /**
     * One filter carries both actions, matching the two cases the receiver reacts to.
     */
    private fun registerBeaconReceiver() {
        locationReceiver.register(
            this,
            IntentFilter("beacon").apply { addAction("location") }
        )
    }

    private fun observeViewModels() {
        // Only the first match acts: an arrival outranks a dialog, which outranks a message. When
        // arrived is 1, landmarkId and landmarkName must be non-null or the !! throws.
        observe(mainPresenter.beaconResponse) { data ->
            data?.run {
                when {
                    arrived == 1 -> {
                        // isEnd is false for an arrival and true for a plain message (messageType
                        // 1).
                        showMessageDialog(landmarkId!!, landmarkName!!, false)
                        // Refresh the reminder list when it is the page currently shown
                        if (supportFragmentManager.findFragmentByTag("root_page") is ReminderFragment) {
                            (supportFragmentManager.findFragmentByTag("root_page") as ReminderFragment).onPageReady()
                        }
                    }

                    dialogType == 1 ->
                        showDialog(dialogCode, dialogTitle, dialogContent, icon = dialogIcon)

                    messageType == 1 ->
                        showMessageDialog(messageId, messageText, true)

                    else -> Unit
                }
            }
        }

        // An id of 0 is treated as signed out: the header shows the defaults and the favorite,
        // arrival and change-password items are hidden. A null userInfo throws at the !!.
        observe(navigationViewModel.userInfo) { userInfo ->
            if (userInfo!!.id == 0) {
                tvLogin.text = getString(R.string.nav_login)
                tvUserName.text = getString(R.string.nav_header)
                imgUser.setImageResource(R.drawable.btn_home)
                tvWelcome.text = ""
                cvUserBackground.run {
                    setCardBackgroundColor(Color.TRANSPARENT)
                    elevation = 0f
                }
                favorite.setVisible(false)
                arrivedNotification.setVisible(false)
                changePassword.setVisible(false)
            } else {
                tvWelcome.text = getString(R.string.nav_welcome)
                tvUserName.text = userInfo.name
                tvLogin.text = getString(R.string.nav_logout)
                imgUser.bindCircleImage(userInfo.userPicture)
                cvUserBackground.run {
                    setCardBackgroundColor(ResourcesCompat.getColor(resources, R.color.user_picture_background, null))
                    elevation = 20F
                }

                favorite.setVisible(true)
                arrivedNotification.setVisible(true)
                // Change password is offered only when loginType is 1; other login types keep it
                // hidden.
                changePassword.setVisible(userInfo.loginType == 1)
            }
        }

        // Called after both observers are attached, so the refreshed user info reaches the drawer
        // header.
        navigationViewModel.refreshUserInfo()
    }

    override fun setVisible(visible: Boolean) {
        waitView.showOrHide(visible)
    }

    /**
     * A null id becomes 0 and a null name becomes "". A call made while another dialog is open is
     * dropped, not queued.
     */
    private fun showMessageDialog(id: Int?, name: String?, isEnd: Boolean = false) {
        if (dialog == null) {
            dialog =
                    ReminderDialogFragment.factory.newInstance(id ?: 0, name ?: "", isEnd) {
                        setDialog(null)
                    }

            dialog?.show(supportFragmentManager, "")
        }
    }

    /**
     * code, title and content must be non-null or the !! throws; timeStamp defaults to null and
     * icon to 0.
     */
    fun showDialog(
        code: Int?,
        title: String?,
        content: String?,
        timeStamp: String? = null,
        icon: Int? = 0
    ) {
        if (dialog == null) {
            dialog =
                    LandmarkDialogFragment.FACTORY.newInstance(code!!, title!!, content!!, timeStamp, icon) {
                        setDialog(null)
                    }

            dialog?.show(supportFragmentManager, "")
        }
    }

    fun setDialog(dialog: DialogFragment?) {
        this.dialog = dialog
    }

    override fun showDetail(title: String, message: String) {
        AlertDialog.Builder(this).apply {
            setTitle(title)
            setMessage(message)
            setPositiveButton(getString(R.string.alert_button_confirm)) { _, _ -> }
        }.create().show()
    }

    override fun showNavigationBar() {
        navBottom.fadeIn()
        navImgHome.fadeIn()
    }

    override fun hideNavigationBar() {
        navBottom.hide()
        navImgHome.hide()
    }

    /**
     * The service is started only if not already running, but the receiver is registered on every
     * call.
     */
    private fun startTrackingService() {
        if (!isServiceRunning(TainanTripService::class.java))
            startService(serviceIntent)
        registerBeaconReceiver()
    }

    /**
     * Runs before onCreate. A missing or empty "language" preference leaves the context unchanged;
     * otherwise, for example language "ja" and country "JP", the context is rebuilt with
     * Locale("ja", "JP").
     */
    override fun attachBaseContext(newBase: Context) {
        val language = preferences.getString("language", "")
        val country = preferences.getString("country", "")
        if (language == "") super.attachBaseContext(newBase)
        else {
            val locale = Locale(language, country)
            val res = newBase.resources!!
            val configuration = res.configuration
            configuration.setLocale(locale)
            super.attachBaseContext(newBase.createConfigurationContext(configuration))
        }
    }

    override fun openDrawer() {
        drawerLayout.openDrawer(GravityCompat.START)
    }

    /**
     * A null error is ignored. The dialog can't be cancelled, so one of its buttons must be
     * pressed. For NotLoginError and RequestError, that button runs cancelAction when there is one
     * and otherwise goes back.
     */
    override fun showError(data: AppError?) {
        data ?: return
        AlertDialog.Builder(this).apply {
            setTitle(getString(R.string.alert_error))

            // Unknown gets only a confirm button and the generic error title; NotLoginError and
            // NetworkError replace that title.
            when (data) {
                is AppError.Unknown -> {
                    setPositiveButton(getString(R.string.alert_button_confirm)) { _, _ -> }
                }
                is AppError.NotLoginError -> {
                    setTitle(getString(R.string.alert_sign_in_title))
                    setMessage(getString(R.string.alert_sign_in_content))
                    setNegativeButton(getString(R.string.alert_button_confirm)) { _, _ ->
                        data.cancelAction?.invoke() ?: onBackPressed()
                    }
                }
                is AppError.RequestError -> {
                    setMessage(data.message)
                    // The retry button appears only when a retryFunction is supplied; cancel is
                    // always offered.
                    data.retryFunction?.let { function ->
                        setPositiveButton(getString(R.string.alert_button_retry)) { _, _ -> function() }
                    }
                    setNegativeButton(getString(R.string.alert_button_cancel)) { _, _ ->
                        data.cancelAction?.invoke() ?: onBackPressed()
                    }
                }
                is AppError.NetworkError -> {
                    setTitle(getString(R.string.alert_network_unreachable_title))
                    setMessage(getString(R.string.alert_network_unreachable_content))
                    setPositiveButton(getString(R.string.alert_button_retry)) { _, _ -> data.retryFunction() }
                }
                is AppError.FunctionError -> {
                    val retryFunction = data.retryFunction
                    setPositiveButton(getString(R.string.alert_button_retry)) { _, _ -> retryFunction() }
                    setNegativeButton(getString(R.string.alert_button_cancel)) { _, _ -> onBackPressed() }
                }
                is AppError.Offline -> {
                    setMessage(getString(R.string.server_is_busy))
                    setNegativeButton(getString(R.string.alert_button_confirm)) { _, _ -> onBackPressed() }
                }
            }

            setCancelable(false)
        }.create().show()
    }

    /**
     * Back is handled in order: ignored while the wait view shows, then closes an open drawer,
     * then lets any visible BaseFragment intercept it. With an empty back stack it leaves only
     * when a HomeFragment is present and otherwise goes home; with entries, it pops one.
     */
    override fun onBackPressed() {
        if (waitView.visibility == View.VISIBLE) return

        if (drawerLayout.isDrawerOpen(GravityCompat.START)) drawerLayout.closeDrawer(GravityCompat.START)
        else {
            if (supportFragmentManager.fragments.any { it is BaseFragment && it.isVisible && it.isBackIntercepted() })
                return

            if (supportFragmentManager.backStackEntryCount == 0) {
                if (supportFragmentManager.fragments.any { it is HomeFragment }) super.onBackPressed()
                else toTopic(HomeFragment.Companion.newInstance())
            } else super.onBackPressed()
        }
    }

    private fun setupDrawerClickListeners() {
        login.setThrottledClickListener { handleClick(it) }
        favorite.setThrottledClickListener { handleClick(it) }
        arrivedNotification.setThrottledClickListener { handleClick(it) }
        changePassword.setThrottledClickListener { handleClick(it) }

        english.setThrottledClickListener { handleClick(it) }
        japan.setThrottledClickListener { handleClick(it) }
        korea.setThrottledClickListener { handleClick(it) }

        btnCloseDrawer.setThrottledClickListener { handleClick(it) }
        chinese.setThrottledClickListener { handleClick(it) }

        llSearchBusRoute.setThrottledClickListener { handleClick(it) }
        llSearchLandmarkInfo.setThrottledClickListener { handleClick(it) }

        // The presenter is told the current locale without a callback, so no recreate follows.
        val locale = resources.configuration.locale
        mainPresenter.changeLanguage(locale)

        // The option for the current language is hidden; under a Japanese locale only the Korean,
        // English and Chinese items show. Locale.TAIWAN's language is "zh", so any Chinese locale
        // hides the Chinese item.
        korea.setVisible(locale.language != Locale.KOREA.language)
        japan.setVisible(locale.language != Locale.JAPAN.language)
        english.setVisible(locale.language != Locale.ENGLISH.language)
        chinese.setVisible(locale.language != Locale.TAIWAN.language)
    }

    /**
     * If permission is granted, tracking starts only when checkLocationService reports success; if
     * it is denied, tracking still starts at once.
     */
    private fun requestLocationPermission() {
        disposables.add(
            RxPermissions(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe { isGranted ->
                    if (isGranted)
                        mainPresenter.checkLocationService(this) { success ->
                            if (success) startTrackingService()
                        }
                    else
                        startTrackingService()
                }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result for request code 1001 starts tracking, whatever its resultCode.
        if (requestCode == 1001) startTrackingService()
        super.onActivityResult(requestCode, resultCode, data)
    }
}
