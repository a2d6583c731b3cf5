/*
 * Base RecyclerView holder with a lazily cast BaseActivity and an onBind that may take an optional
 * block run on the holder.
 */
package tw.gov.prilerix.trip.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<data>(
        itemView: View
) : RecyclerView.ViewHolder(itemView) {
    protected val activity by lazy {
        itemView.context as BaseActivity
    }

    abstract fun onBind(data: data, block: (BaseViewHolder<*>.() -> Unit)? = null)
}
