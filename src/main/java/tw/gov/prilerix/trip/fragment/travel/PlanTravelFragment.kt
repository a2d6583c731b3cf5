package tw.gov.prilerix.trip.fragment.travel

import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.androidx.viewmodel.ext.android.viewModel
import tw.gov.prilerix.taiwantrip.R
import tw.gov.prilerix.trip.base.BaseFragment
import tw.gov.prilerix.trip.base.addPage
import tw.gov.prilerix.trip.base.observe
import tw.gov.prilerix.trip.collection2.DetailFragment
import tw.gov.prilerix.trip.utils.setThrottledClickListener
import tw.gov.prilerix.trip.utils.showOrHide

/**
 * The routes between the trip's start and end (TravelViewModel), one expanded at a time, each with
 * an arrival reminder for its last stop, then the places near the end. Instead of the routes it
 * tells when the end is close enough to walk or no route reaches it. The save button keeps or
 * drops this start and end among the user's saved routes.
 */
class PlanTravelFragment : BaseFragment(), RouteItemController {
    companion object {
        @JvmField
        val factory = Factory()
    }

    class Factory {
        fun newInstance(): BaseFragment = PlanTravelFragment()
    }

    private val travelViewModel: TravelViewModel by viewModel()

    private val adapter = PlanAdapter(this)

    override fun getLayoutId() = R.layout.plan_travel_fragment

    override fun initViews() {
        val rvPlan = requireView().findViewById<RecyclerView>(R.id.rvPlan)!!
        rvPlan.layoutManager = LinearLayoutManager(context)
        rvPlan.adapter = adapter
        requireView().findViewById<Button>(R.id.btnSaveRoute)!!.setThrottledClickListener { travelViewModel.toggleSavedRoute() }
    }

    override fun initObservers() {
        val rvPlan = requireView().findViewById<RecyclerView>(R.id.rvPlan)!!
        val tvPlanState = requireView().findViewById<TextView>(R.id.tvPlanState)!!
        observe(travelViewModel.uiTravels) {
            adapter.submitList(it)
            rvPlan.showOrHide(true)
            tvPlanState.showOrHide(false)
        }
        observe(travelViewModel.travelState) {
            tvPlanState.setText(if (it is TravelViewModel.LocationState.SoClose) R.string.plan_so_close else R.string.plan_so_far)
            tvPlanState.showOrHide(true)
            rvPlan.showOrHide(false)
        }
        observe(travelViewModel.collectionId) {
            requireView().findViewById<Button>(R.id.btnSaveRoute)!!
                .setText(if (travelViewModel.collectionId.value != null) R.string.plan_route_saved else R.string.plan_save_route)
        }
        observe(travelViewModel.bookingResult) {
            dialogController.showDetail(getString(R.string.plan_reminder_set_title), getString(R.string.plan_reminder_set, it.stopName))
        }
        observe(travelViewModel.events) { dialogController.showError(it) }
        observe(travelViewModel.loading) { loadingViewController.setVisible(it == true) }

        travelViewModel.context = requireContext()
        travelViewModel.loadTravel()
    }

    override fun onExpandToggled(header: RouteItem.Header) {
        travelViewModel.selectTravel(header)
    }

    override fun onFooterClicked(footer: RouteItem.Footer) {
        travelViewModel.setArrivalReminder(footer)
    }

    /** A place near the end: its type (1 landmark, 2 dining, 3 lodging) and id. */
    override fun onLandmarkClicked(type: Int, id: Int) {
        addPage(DetailFragment.newInstance(id, type))
    }
}
