package tw.gov.prilerix.trip.fragment.travel

import android.view.View
import tw.gov.prilerix.trip.base.BaseControllerViewHolder

/** Skeleton: the route planning issue completes it. */
class ReminderViewHolder(itemView: View) : BaseControllerViewHolder<RouteItem, RouteItemController>(itemView) {
    override fun bind(data: RouteItem, controller: RouteItemController) {}
}
