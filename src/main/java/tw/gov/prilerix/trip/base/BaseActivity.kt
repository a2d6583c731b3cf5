package tw.gov.prilerix.trip.base

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import tw.gov.prilerix.taiwantrip.R

/**
 * The app's activities; view holders reach their host through it.
 */
abstract class BaseActivity : AppCompatActivity()

/**
 * The activity form of Fragment.observe: the activity is the lifecycle owner.
 */
fun <T> BaseActivity.observe(observable: LiveData<T>, block: (T) -> Unit) {
    observable.observe(this) { t ->
        block(t)
    }
}

/**
 * The activity form of Fragment.toTopic: does nothing when the root page shown is already of the
 * fragment's class; otherwise clears the back stack and makes the fragment the root page.
 */
fun BaseActivity.toTopic(fragment: Fragment) {
    val page = supportFragmentManager.findFragmentByTag("root_page")
    if (page != null && page.javaClass == fragment.javaClass && page.isVisible) return
    supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

    supportFragmentManager.beginTransaction()
        .setCustomAnimations(R.anim.bottom_enter, R.anim.fade_out, 0, R.anim.top_exit)
        .replace(R.id.container, fragment, "root_page")
        .commit()
}
