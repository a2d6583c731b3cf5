/*
 * Shows one stop. It reads stopId from its arguments, asks ArrivalViewModel to load that stop, and
 * redraws the page whenever stopInfo emits. Nearby places are built as inflated rows grouped under
 * titles, and each row opens DetailFragment with the place's id and a type number; errors from the
 * view model show as dialogs.
 */
package tw.gov.prilerix.trip.arrival

import android.graphics.Typeface
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import org.koin.androidx.viewmodel.ext.android.viewModel
import tw.gov.prilerix.taiwantrip.R
import tw.gov.prilerix.trip.base.BaseFragment
import tw.gov.prilerix.trip.base.addPage
import tw.gov.prilerix.trip.base.observe
import tw.gov.prilerix.trip.collection2.DetailFragment
import tw.gov.prilerix.trip.utils.setThrottledClickListener

/**
 * A stop: its route and destination, the estimated arrival of the next bus, and the landmarks,
 * food and lodging near it, each opening its place detail.
 */
class StopDetailFragment : BaseFragment() {
    private val arrivalViewModel: ArrivalViewModel by viewModel()

    override fun getLayoutId() = R.layout.stop_detail_fragment

    override fun initListeners() {
        // Without a stopId argument getInt yields 0 and stop 0 is requested; newInstance always
        // sets it.
        arrivalViewModel.loadStopInfo(requireArguments().getInt("stopId"))
    }

    override fun initViews() {}

    override fun initObservers() {
        observe(arrivalViewModel.stopInfo) { info ->
            val view = requireView()
            view.findViewById<TextView>(R.id.tvStopName)!!.text = info.stopName
            view.findViewById<TextView>(R.id.tvRouteDest)!!.text =
                getString(R.string.format_route_dest, info.routeName.orEmpty(), info.destinationStopName.orEmpty())
            // estimated is in seconds.
            val estimated = info.estimated?.toIntOrNull()
            // Whole minutes by integer division: an estimate of "150" shows 2, and anything under
            // 60 shows 0. A missing or non-numeric value shows the no-estimate text.
            view.findViewById<TextView>(R.id.tvTime)!!.text =
                if (estimated != null) getString(R.string.format_index_estimate_minute, estimated / 60)
                else getString(R.string.bus_no_estimate)
            val llNearby = view.findViewById<LinearLayout>(R.id.llNearby)!!
            // Cleared first so a second emission replaces the places instead of adding to them.
            llNearby.removeAllViews()
            // Types as the place detail takes them: 1 landmark, 2 dining, 3 lodging (minsue).
            addPlaces(llNearby, R.string.nearby_attractions, 1, info.landmarkList.orEmpty().map { it.landmarkId to it.name })
            addPlaces(llNearby, R.string.nearby_dinning, 2, info.diningList.orEmpty().map { it.diningId to it.name })
            addPlaces(llNearby, R.string.nearby_accommodation, 3, info.minsueList.orEmpty().map { it.id to it.name })
        }
        observe(arrivalViewModel.events) { dialogController.showError(it) }
    }

    private fun addPlaces(llNearby: LinearLayout, title: Int, type: Int, places: List<Pair<Int?, String?>>) {
        // An empty group adds nothing, not even its title.
        if (places.isEmpty()) return
        // Titles and places share one row layout; a title differs only by its bold typeface.
        val titleView = layoutInflater.inflate(R.layout.stop_detail_place_item, llNearby, false) as TextView
        titleView.setText(title)
        titleView.setTypeface(titleView.typeface, Typeface.BOLD)
        llNearby.addView(titleView)
        places.forEach { (id, name) ->
            val placeView = layoutInflater.inflate(R.layout.stop_detail_place_item, llNearby, false) as TextView
            placeView.text = name
            // A place without an id opens the detail for id 0.
            placeView.setThrottledClickListener { addPage(DetailFragment.newInstance(id ?: 0, type)) }
            llNearby.addView(placeView)
        }
    }

    companion object {
        fun newInstance(stopId: Int) = StopDetailFragment().apply {
            arguments = Bundle().apply { putInt("stopId", stopId) }
        }
    }
}
