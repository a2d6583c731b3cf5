package tw.gov.prilerix.trip.fragment.travel

import androidx.recyclerview.widget.DiffUtil

/** Skeleton: the route planning issue completes it. */
object PlanDiffCallbacks {
    val diffCallback = object : DiffUtil.ItemCallback<RouteItem>() {
        override fun areItemsTheSame(oldItem: RouteItem, newItem: RouteItem) = oldItem == newItem

        override fun areContentsTheSame(oldItem: RouteItem, newItem: RouteItem) = oldItem == newItem
    }
}
