/*
 * Base RecyclerView holder whose subclasses bind an item together with a controller, and can read
 * the activity and strings through the item view's context.
 */
package tw.gov.prilerix.trip.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseControllerViewHolder<data, controller : Marker>(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    var listType: Int? = 0
        set(value) {
            field = value
        }

    /**
     * The cast runs on first access, so a context that is not a BaseActivity fails only then.
     */
    private val activity by lazy {
        itemView.context as BaseActivity
    }

    abstract fun bind(data: data, controller: controller)

    fun getBaseActivity(): BaseActivity {
        return activity
    }

    fun getResString(resId: Int): String {
        return itemView.context.getString(resId)
    }
}
