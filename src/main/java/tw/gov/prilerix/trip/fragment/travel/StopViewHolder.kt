package tw.gov.prilerix.trip.fragment.travel

import android.view.View
import android.widget.TextView

import tw.gov.prilerix.taiwantrip.R
import tw.gov.prilerix.trip.base.BaseControllerViewHolder
import tw.gov.prilerix.trip.utils.showOrHide

/**
 * One leg of an expanded route (a RouteItem.Body): the name where it starts, walk or bus, and the
 * instructions. The destination row (isEndStop) shows its name only.
 */
class StopViewHolder(itemView: View) : BaseControllerViewHolder<RouteItem, RouteItemController>(itemView) {
    override fun bind(data: RouteItem, controller: RouteItemController) {
        if (data !is RouteItem.Body) return
        itemView.findViewById<TextView>(R.id.tvStopName)!!.text = data.stopName
        val tvMoveType = itemView.findViewById<TextView>(R.id.tvMoveType)!!
        tvMoveType.text = getResString(if (data.moveType == RouteItem.MoveType.BUS) R.string.plan_move_bus else R.string.plan_move_walk)
        tvMoveType.showOrHide(!data.isEndStop)
        val tvDescription = itemView.findViewById<TextView>(R.id.tvDescription)!!
        tvDescription.text = data.description
        tvDescription.showOrHide(!data.isEndStop)
    }
}
