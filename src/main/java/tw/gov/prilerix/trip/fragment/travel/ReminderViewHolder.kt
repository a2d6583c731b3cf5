package tw.gov.prilerix.trip.fragment.travel

import android.view.View
import android.widget.Button

import tw.gov.prilerix.taiwantrip.R
import tw.gov.prilerix.trip.base.BaseControllerViewHolder
import tw.gov.prilerix.trip.utils.setThrottledClickListener

/**
 * The row below each route (a RouteItem.Footer): sets an arrival reminder for the stop where the
 * route leaves the bus.
 */
class ReminderViewHolder(itemView: View) : BaseControllerViewHolder<RouteItem, RouteItemController>(itemView) {
    override fun bind(data: RouteItem, controller: RouteItemController) {
        if (data !is RouteItem.Footer) return
        val btnArrivalReminder = itemView.findViewById<Button>(R.id.btnArrivalReminder)!!
        btnArrivalReminder.text = itemView.context.getString(R.string.plan_arrival_reminder, data.stopName)
        btnArrivalReminder.setThrottledClickListener { controller.onFooterClicked(data) }
    }
}
