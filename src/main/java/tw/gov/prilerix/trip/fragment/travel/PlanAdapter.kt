/*
 * Shows route items in a RecyclerView, diffing them with PlanDiffCallbacks.diffCallback.
 * getItemViewType maps each RouteItem kind to a number from 0 to 3, and onCreateViewHolder turns
 * that number into a layout and holder, so the two mappings must stay in step. Every holder binds
 * through the same controller. A non-empty payload sent to a header takes a shortcut that only
 * swaps the expand button's background, without a full rebind.
 */
package tw.gov.prilerix.trip.fragment.travel

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.ListAdapter

import tw.gov.prilerix.taiwantrip.R
import tw.gov.prilerix.taiwantrip.R.id as ViewIds
import tw.gov.prilerix.trip.base.BaseControllerViewHolder

class PlanAdapter(private val controller: RouteItemController) : ListAdapter<RouteItem, BaseControllerViewHolder<RouteItem, RouteItemController>>(PlanDiffCallbacks.diffCallback) {
    override fun onBindViewHolder(
        holder: BaseControllerViewHolder<RouteItem, RouteItemController>,
        position: Int,
    ) {
        holder.bind(getItem(position), controller)
    }

    override fun onBindViewHolder(
        holder: BaseControllerViewHolder<RouteItem, RouteItemController>,
        position: Int,
        payloads: MutableList<Any?>,
    ) {
        // The first payload is cast to Boolean, so any other payload type sent to a header would
        // throw. True shows btn_back_copy and false shows btn_down.
        if (payloads.isNotEmpty() && holder is RouteHeaderHolder){
            holder.itemView.findViewById<Button>(ViewIds.btnExpand)!!.setBackgroundResource(if (payloads.first() as Boolean) R.drawable.btn_back_copy else R.drawable.btn_down)
        }else{
            // Empty payloads, and any payload for non-header holders, go to the default path,
            // which ends in the full bind above.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseControllerViewHolder<RouteItem, RouteItemController> {
        // Type 3, and any number not listed, creates a LandmarkViewHolder.
        return when(viewType){
            0 -> RouteHeaderHolder(LayoutInflater.from(parent.context).inflate(R.layout.plan_travel_header_item, parent, false))
            1 -> StopViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.plan_travel_body_item, parent, false))
            2 -> ReminderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.plan_travel_footer_item, parent, false))
            else -> LandmarkViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.plan_travel_landmark_item, parent, false))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // RouteItem is a Java class, so Kotlin cannot see that these are all its kinds: a Landmark,
        // or any other item, is type 3.
        return when (getItem(position)) {
            is RouteItem.Header -> 0
            is RouteItem.Body -> 1
            is RouteItem.Footer -> 2
            else -> 3
        }
    }
}
