/*
 * Shows one route's schedule in a list. It loads the route from its routeId argument, feeds the
 * rows to BusScheduleAdapter, and acts as that adapter's controller for taps. A direction tap
 * re-slices the already loaded schedule, while stop and landmark taps push new pages.
 */
package tw.gov.prilerix.trip.bus.detail

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.androidx.viewmodel.ext.android.viewModel
import tw.gov.prilerix.taiwantrip.R
import tw.gov.prilerix.trip.arrival.StopDetailFragment
import tw.gov.prilerix.trip.base.BaseFragment
import tw.gov.prilerix.trip.base.addPage
import tw.gov.prilerix.trip.base.observe
import tw.gov.prilerix.trip.collection2.DetailFragment

/**
 * A route's schedule: its directions, and the stops of the chosen one with their times; a stop
 * opens its detail, a landmark its place detail.
 */
class BusDetailFragment : BaseFragment(), BusScheduleController {
    private val scheduleViewModel: BusScheduleViewModel by viewModel()
    /**
     * Built with the fragment itself as controller, so row taps call back into the methods below.
     */
    private val adapter = BusScheduleAdapter(this)

    override fun getLayoutId() = R.layout.bus_detail_fragment

    override fun initListeners() {
        scheduleViewModel.loadBusTime(requireArguments().getInt("routeId"))
    }

    override fun initViews() {
        val rvSchedule = requireView().findViewById<RecyclerView>(R.id.rvSchedule)!!
        rvSchedule.layoutManager = LinearLayoutManager(context)
        rvSchedule.adapter = adapter
    }

    override fun initObservers() {
        observe(scheduleViewModel.items) { adapter.submitList(it) }
        observe(scheduleViewModel.events) { dialogController.showError(it) }
    }

    override fun onSubRouteSelected(subRouteUID: Int) {
        scheduleViewModel.selectSubRoute(subRouteUID)
    }

    override fun onStopSelected(stopId: Int) {
        addPage(StopDetailFragment.newInstance(stopId))
    }

    override fun onLabelSelected(landmarkId: Int) {
        // Type 1 is the landmark type, as StopDetailFragment passes it for nearby landmarks.
        addPage(DetailFragment.newInstance(landmarkId, 1))
    }

    class Factory {
        fun newInstance(routeId: Int) = BusDetailFragment().apply {
            arguments = Bundle().apply { putInt("routeId", routeId) }
        }
    }

    companion object {
        @JvmField
        val factory = Factory()
    }
}
