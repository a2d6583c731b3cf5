@file:JvmName("ViewExtensions")

package tw.gov.prilerix.trip.utils

import android.view.View
import android.widget.ImageView

// The extension forms that Kotlin callers use; Java calls ViewExtensionsKt, ImageBindingKt and
// DimensionUtils directly.

fun <T : View> T.setThrottledClickListener(block: (T) -> Unit) = ViewExtensionsKt.setThrottledClickListener(this, block)

fun View.setVisible(visible: Boolean) = ViewExtensionsKt.setVisible(this, visible)

fun View.showOrHide(visible: Boolean) = ViewExtensionsKt.showOrHide(this, visible)

fun View.hide() = ViewExtensionsKt.hide(this)

fun ImageView.bindImage(url: String?) = ImageBindingKt.bindImage(this, url)

fun ImageView.bindCircleImage(url: String?) = ImageBindingKt.bindCircleImage(this, url)

fun Int.dpToPxGlobal(): Float = DimensionUtils.dpToPxGlobal(this)

/**
 * Brings back a view that hide() took away, fading it in; a view already shown stays as it is.
 */
fun View.fadeIn() {
    if (visibility == View.VISIBLE) return
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f)
}
