/*
 * Fragment extensions for the soft keyboard, view-bound LiveData observation and page navigation.
 * addPage stacks a page over the current one on the back stack, while toTopic clears the stack and
 * installs a new root tagged root_page. showWaitView forwards to MainActivity.setVisible.
 */
@file:JvmName("FragmentExtensionsKt")

package tw.gov.prilerix.trip.base

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import tw.gov.prilerix.taiwantrip.R
import tw.gov.prilerix.trip.activity.main.MainActivity

fun Fragment.showKeyboard(view: View) {
    // context!! throws if the fragment is not attached; closeKeyboard instead takes the context
    // from the view.
    val imm = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

fun Fragment.closeKeyboard(view: View) {
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
}

fun <T> Fragment.observe(observable: LiveData<T>, block: (T) -> Unit) {
    // viewLifecycleOwner ties the observer to the view, so call this only while the fragment has a
    // view.
    observable.observe(viewLifecycleOwner) { t ->
        block(t)
    }
}

fun Fragment.addPage(fragment: Fragment) {
    // The current page is hidden, not removed, so it keeps its state and reappears when the back
    // stack pops. The tag and back-stack name are the new page's class simple name.
    parentFragmentManager.beginTransaction()
        .setCustomAnimations(R.anim.anim_in, R.anim.anim_out,
            R.anim.anim_pop_in, R.anim.anim_pop_out)
        .hide(this)
        .add(R.id.container, fragment, fragment.javaClass.simpleName)
        .addToBackStack(fragment.javaClass.simpleName)
        .commit()
}

fun Fragment.toTopic(fragment: Fragment) {
    // 若最底層 fragment 相同時則不做任何動作
    val page = parentFragmentManager.findFragmentByTag("root_page")
    if (page != null && page.javaClass == fragment.javaClass && page.isVisible) return
    // 清空所有 Fragment stack 再加入新的
    parentFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

    parentFragmentManager.beginTransaction()
        .setCustomAnimations(R.anim.bottom_enter, R.anim.fade_out, 0, R.anim.top_exit)
        .replace(R.id.container, fragment, "root_page")
        .commit()
}

fun Fragment.showWaitView(show: Boolean) {
    if (activity is MainActivity) {
        if (show) {
            (activity as MainActivity).setVisible(true)
        } else {
            (activity as MainActivity).setVisible(false)
        }
    }
}
