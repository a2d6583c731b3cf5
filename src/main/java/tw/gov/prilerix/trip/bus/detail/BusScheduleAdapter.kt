/*
 * Turns the RouteItem rows into a list: one Header holder for the route, its direction buttons and
 * its landmark labels, and a Stop holder per stop. Every holder gets the same
 * BusScheduleController at bind time and forwards taps to it, so the adapter keeps no click state.
 * Holder views are rebuilt in full on each bind, since recycled holders still carry the previous
 * item's children.
 */
package tw.gov.prilerix.trip.bus.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import tw.gov.prilerix.taiwantrip.R
import tw.gov.prilerix.trip.base.BaseControllerViewHolder
import tw.gov.prilerix.trip.base.Marker
import tw.gov.prilerix.trip.utils.setThrottledClickListener
import tw.gov.prilerix.trip.utils.showOrHide

/** What the schedule rows ask of their page. */
interface BusScheduleController : Marker {
    fun onSubRouteSelected(subRouteUID: Int)
    fun onStopSelected(stopId: Int)
    fun onLabelSelected(landmarkId: Int)
}

class BusScheduleAdapter(private val controller: BusScheduleController) :
    ListAdapter<RouteItem, BaseControllerViewHolder<RouteItem, BusScheduleController>>(object : DiffUtil.ItemCallback<RouteItem>() {
        /**
         * Two headers always count as the same item, so a direction change updates the header in
         * place; stops match by stopId.
         */
        override fun areItemsTheSame(oldItem: RouteItem, newItem: RouteItem) =
            oldItem is RouteItem.Header && newItem is RouteItem.Header ||
                oldItem is RouteItem.Body && newItem is RouteItem.Body && oldItem.stopId == newItem.stopId

        /**
         * Contents compare with equals, so any changed field rebinds the row.
         */
        override fun areContentsTheSame(oldItem: RouteItem, newItem: RouteItem) = oldItem == newItem
    }) {

    // 0 selects HeaderViewHolder in onCreateViewHolder and 1 selects StopViewHolder; the casts in
    // the bind methods rely on this pairing.
    override fun getItemViewType(position: Int) = if (getItem(position) is RouteItem.Header) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseControllerViewHolder<RouteItem, BusScheduleController> {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) HeaderViewHolder(inflater.inflate(R.layout.bus_detail_header_item, parent, false))
        else StopViewHolder(inflater.inflate(R.layout.bus_detail_stop_item, parent, false))
    }

    override fun onBindViewHolder(holder: BaseControllerViewHolder<RouteItem, BusScheduleController>, position: Int) {
        holder.bind(getItem(position), controller)
    }
}

/** The route's name, a button per direction (the chosen one disabled) and its landmarks. */
class HeaderViewHolder(itemView: View) : BaseControllerViewHolder<RouteItem, BusScheduleController>(itemView) {
    override fun bind(data: RouteItem, controller: BusScheduleController) {
        // A Body reaching this holder would fail the cast with a ClassCastException.
        val header = data as RouteItem.Header
        val inflater = LayoutInflater.from(itemView.context)
        itemView.findViewById<TextView>(R.id.tvRouteName)!!.text = header.routeName
        val llSubRoutes = itemView.findViewById<LinearLayout>(R.id.llSubRoutes)!!
        llSubRoutes.removeAllViews()
        header.subRouteList.forEach { subRoute ->
            val button = inflater.inflate(R.layout.bus_detail_direction_item, llSubRoutes, false) as Button
            button.text = itemView.context.getString(R.string.bus_to, subRoute.destinationStopName)
            // The chosen direction's button is disabled. A direction with a null UID stays enabled
            // and, when tapped, selects UID 0.
            button.isEnabled = subRoute.subRouteUID != header.selectSubRouteId
            button.setThrottledClickListener { controller.onSubRouteSelected(subRoute.subRouteUID ?: 0) }
            llSubRoutes.addView(button)
        }
        val llLabels = itemView.findViewById<LinearLayout>(R.id.llLabels)!!
        llLabels.removeAllViews()
        // Missing labels are skipped, so between zero and six label views appear, in order.
        listOfNotNull(header.item1, header.item2, header.item3, header.item4, header.item5, header.item6).forEach { label ->
            val textView = inflater.inflate(R.layout.bus_detail_label_item, llLabels, false) as TextView
            textView.text = label.name
            textView.setThrottledClickListener { controller.onLabelSelected(label.landmarkId) }
            llLabels.addView(textView)
        }
    }
}

/** A stop with its estimate in minutes, or its bus time when there is none; no line runs on from the last. */
class StopViewHolder(itemView: View) : BaseControllerViewHolder<RouteItem, BusScheduleController>(itemView) {
    override fun bind(data: RouteItem, controller: BusScheduleController) {
        val stop = data as RouteItem.Body
        itemView.findViewById<TextView>(R.id.tvStopName)!!.text = stop.stopName
        itemView.findViewById<TextView>(R.id.tvBusTime)!!.text =
            if (stop.estimateTime >= 0) itemView.context.getString(R.string.format_index_estimate_minute, stop.estimateTime / 60)
            else stop.busTime
        // The connecting line is hidden only on the last stop.
        itemView.findViewById<View>(R.id.vLine)!!.showOrHide(!stop.isLast)
        itemView.setThrottledClickListener { controller.onStopSelected(stop.stopId) }
    }
}
