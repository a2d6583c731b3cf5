/*
 * Binds a landmark route item to its card row. It sets margins, corner radii and dividers from the
 * item's position flags, both in the whole list and within its group, then fills in the group
 * title, photo and name. A click is forwarded to the controller with the item's type and id. Items
 * of any other kind are ignored, so the view keeps whatever an earlier bind left on it.
 */
package tw.gov.prilerix.trip.fragment.travel

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import tw.gov.prilerix.taiwantrip.R
import tw.gov.prilerix.taiwantrip.R.id as ViewIds
import tw.gov.prilerix.trip.base.BaseControllerViewHolder
import tw.gov.prilerix.trip.custom.RoundFrameLayout
import tw.gov.prilerix.trip.utils.dpToPxGlobal
import tw.gov.prilerix.trip.utils.bindImage
import tw.gov.prilerix.trip.utils.setThrottledClickListener
import tw.gov.prilerix.trip.utils.showOrHide

class LandmarkViewHolder(itemView: View) : BaseControllerViewHolder<RouteItem, RouteItemController>(itemView) {
    override fun bind(data: RouteItem, controller: RouteItemController) {
        if (data !is RouteItem.Landmark) return
        // The cast needs the parent to supply MarginLayoutParams. Middle items get their margins
        // reset to 0 because recycled views still carry margins from an earlier bind.
        val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = if (data.isFirstItem) 8.dpToPxGlobal().toInt() else 0
        layoutParams.bottomMargin = if (data.isLastItem) 32.dpToPxGlobal().toInt() else 0

        // 設置圓角的狀態
        val rflContainer = itemView.findViewById<RoundFrameLayout>(ViewIds.rflContainer)!!
        // The first-item check runs first, so the list's first card gets an 8dp top radius even
        // when it also starts a group. A group's first card otherwise gets -4dp, and all other
        // cards get 0.
        rflContainer.topRadius = if (data.isFirstItem) 8.dpToPxGlobal() else if (data.isGroupFirst) -4.dpToPxGlobal() else 0f
        rflContainer.bottomRadius = if (data.isLastItem) 8.dpToPxGlobal() else if (data.isGroupLast) -4.dpToPxGlobal() else 0f

        // 若該項目是其組別裡的第一筆，就要顯示上分隔線
        val topDivider = itemView.findViewById<View>(ViewIds.topDivider)!!
        // The list's first card gets no top divider even though it starts a group, because the
        // true isFirstItem rules it out.
        topDivider.showOrHide(data.isGroupFirst && !data.isFirstItem )
        // 若該項目是其組別裡的第一筆，就要顯示Title
        val tvTitle = itemView.findViewById<TextView>(ViewIds.tvTitle)!!
        tvTitle.showOrHide(data.isGroupFirst)
        // Types 1, 2 and 3 pick the attractions, dining and accommodation titles. Any other type
        // falls back to the attractions title.
        tvTitle.text = when(data.type) {
            1 -> getResString(R.string.nearby_attractions)
            2 -> getResString(R.string.nearby_dinning)
            3 -> getResString(R.string.nearby_accommodation)
            else -> getResString(R.string.nearby_attractions)
        }
        // 設置相片
        val ivLandmark = itemView.findViewById<ImageView>(ViewIds.ivLandmark)!!
        ivLandmark.bindImage(data.photoPath)
        // 設置景點名稱
        val tvName = itemView.findViewById<TextView>(ViewIds.tvName)!!
        tvName.text = data.name

        // 如果是組別的最後一筆，且不是整體清單的最後一筆，則要顯示底下的分隔符號
        val bottomDiv = itemView.findViewById<View>(ViewIds.bottomDivider)!!
        bottomDiv.showOrHide(data.isGroupLast && !data.isLastItem)

        // Listener
        itemView.setThrottledClickListener{
            // The lambda captures this bind's data, so a recycled view reports the item it was
            // last bound to.
            controller.onLandmarkClicked(data.type, data.id)}
    }
}
