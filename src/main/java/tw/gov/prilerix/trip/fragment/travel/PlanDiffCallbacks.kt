package tw.gov.prilerix.trip.fragment.travel

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows of the plan are the same row when they are the same route (Header by index), the same leg
 * (Body by index and stop), the same route end (Footer) or the same place (Landmark by type and
 * id). A header that only expanded or collapsed gives its new state as the payload, which
 * PlanAdapter uses to swap the expand icon without a rebind.
 */
object PlanDiffCallbacks {
    val diffCallback = object : DiffUtil.ItemCallback<RouteItem>() {
        override fun areItemsTheSame(oldItem: RouteItem, newItem: RouteItem): Boolean = when {
            oldItem is RouteItem.Header && newItem is RouteItem.Header -> oldItem.index == newItem.index
            oldItem is RouteItem.Body && newItem is RouteItem.Body ->
                oldItem.index == newItem.index && oldItem.stopName == newItem.stopName
            oldItem is RouteItem.Landmark && newItem is RouteItem.Landmark ->
                oldItem.type == newItem.type && oldItem.id == newItem.id
            else -> oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: RouteItem, newItem: RouteItem): Boolean = oldItem == newItem

        override fun getChangePayload(oldItem: RouteItem, newItem: RouteItem): Any? =
            if (oldItem is RouteItem.Header && newItem is RouteItem.Header
                && oldItem.copy(oldItem.startStop, oldItem.endStop, oldItem.time, oldItem.index, newItem.isExpanded, oldItem.body) == newItem
            ) newItem.isExpanded else null
    }
}
