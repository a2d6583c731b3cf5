/*
 * Shows two lists on one page, saved places and saved routes, each in its own vertical
 * RecyclerView. The fragment is the controller for both adapters and passes their removals and
 * route choices to RouteCollectionViewModel. initObservers connects the view model's lists to
 * submitList, its errors to the dialog and its loading flag to the indicator, then starts both
 * loads.
 */
package tw.gov.prilerix.trip.collection

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.androidx.viewmodel.ext.android.viewModel
import tw.gov.prilerix.taiwantrip.R
import tw.gov.prilerix.trip.base.BaseFragment
import tw.gov.prilerix.trip.base.addPage
import tw.gov.prilerix.trip.base.observe
import tw.gov.prilerix.trip.fragment.travel.PlanTravelFragment
import tw.gov.prilerix.trip.model2.Travel

/**
 * The user's favourites: the saved places, each opening its detail page or removed, and the saved
 * routes, each removed or planned again as the trip.
 */
class CollectionFragment : BaseFragment(), CollectionAdapter.CollectionAdapterController, RouteAdapter.RouteController {
    private val collectionViewModel: RouteCollectionViewModel by viewModel()

    /**
     * Both adapters are built with the fragment when it is constructed, before any view exists,
     * and are attached to their lists in initViews.
     */
    private val collectionAdapter = CollectionAdapter(this)
    private val routeAdapter = RouteAdapter(this)

    override fun getLayoutId() = R.layout.collection_fragment

    override fun initViews() {
        // The !! throws if the layout has no view with this id, so collection_fragment must
        // contain both rvCollection and rvRoute.
        val rvCollection = requireView().findViewById<RecyclerView>(R.id.rvCollection)!!
        rvCollection.layoutManager = LinearLayoutManager(context)
        rvCollection.adapter = collectionAdapter
        val rvRoute = requireView().findViewById<RecyclerView>(R.id.rvRoute)!!
        rvRoute.layoutManager = LinearLayoutManager(context)
        rvRoute.adapter = routeAdapter
    }

    override fun initObservers() {
        // The observers are registered before the loads below start, so the first replies reach
        // the adapters.
        observe(collectionViewModel.collections) { collectionAdapter.submitList(it) }
        observe(collectionViewModel.routes) { routeAdapter.submitList(it) }
        observe(collectionViewModel.events) { dialogController.showError(it) }
        // A null loading value hides the indicator, as does false.
        observe(collectionViewModel.loading) { loadingViewController.setVisible(it == true) }
        collectionViewModel.loadCollections()
        collectionViewModel.loadRoutes()
    }

    override fun openFragment(fragment: BaseFragment) {
        addPage(fragment)
    }

    override fun removeCollection(data: CollectionData) {
        collectionViewModel.removeCollection(data)
    }

    override fun getLanguage() = collectionViewModel.getLanguage()

    /**
     * The view model stores the route as the trip's start and end first, and only then is the
     * planning page added.
     */
    override fun showRoute(travel: Travel) {
        collectionViewModel.showRoute(travel)
        addPage(PlanTravelFragment.factory.newInstance())
    }

    /** The remove icon of a saved route. */
    override fun removeRoute(collectionId: Int) {
        collectionViewModel.removeRoute(collectionId)
    }

    class Factory {
        fun create(): BaseFragment = CollectionFragment()
    }

    companion object {
        @JvmField
        val factory = Factory()
    }
}
