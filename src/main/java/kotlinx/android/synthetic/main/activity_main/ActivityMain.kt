// Stands in for the view accessors that the kotlin-android-extensions plugin generated from
// layout/activity_main.xml; that plugin does not exist under Maven. One property per view that
// MainActivity uses, looked up by its id.
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.drawerlayout.widget.DrawerLayout
import tw.gov.prilerix.taiwantrip.R

/**
 * Each of these getters runs findViewById anew on every read, so nothing is cached. Its !! throws
 * a NullPointerException when the activity's current content view has no view with that id, as
 * before setContentView.
 */
val Activity.drawerLayout: DrawerLayout get() = findViewById<DrawerLayout>(R.id.drawerLayout)!!
val Activity.waitView: View get() = findViewById<View>(R.id.waitView)!!

/**
 * The navigation views are typed only as View, so callers get no widget-specific methods from them
 * without a cast.
 */
val Activity.navBottom: View get() = findViewById<View>(R.id.navBottom)!!
val Activity.navHome: View get() = findViewById<View>(R.id.navHome)!!
val Activity.navBusInfo: View get() = findViewById<View>(R.id.navBusInfo)!!
val Activity.navAttractions: View get() = findViewById<View>(R.id.navAttractions)!!
val Activity.navCollection: View get() = findViewById<View>(R.id.navCollection)!!
val Activity.navReminder: View get() = findViewById<View>(R.id.navReminder)!!
val Activity.navImgHome: View get() = findViewById<View>(R.id.navImgHome)!!

/**
 * The type argument is checked where the result is used: an id whose view is of another class
 * fails with a ClassCastException on read.
 */
val Activity.imgUser: ImageView get() = findViewById<ImageView>(R.id.imgUser)!!
val Activity.cvUserBackground: CardView get() = findViewById<CardView>(R.id.cvUserBackground)!!
val Activity.tvWelcome: TextView get() = findViewById<TextView>(R.id.tvWelcome)!!
val Activity.tvUserName: TextView get() = findViewById<TextView>(R.id.tvUserName)!!
val Activity.tvLogin: TextView get() = findViewById<TextView>(R.id.tvLogin)!!

/**
 * These drawer rows and language entries are looked up the same way; each read returns the view
 * currently in the layout under that id.
 */
val Activity.login: View get() = findViewById<View>(R.id.login)!!
val Activity.favorite: View get() = findViewById<View>(R.id.favorite)!!
val Activity.arrivedNotification: View get() = findViewById<View>(R.id.arrivedNotification)!!
val Activity.changePassword: View get() = findViewById<View>(R.id.changePassword)!!
val Activity.llSearchBusRoute: View get() = findViewById<View>(R.id.llSearchBusRoute)!!
val Activity.llSearchLandmarkInfo: View get() = findViewById<View>(R.id.llSearchLandmarkInfo)!!
val Activity.english: View get() = findViewById<View>(R.id.english)!!
val Activity.japan: View get() = findViewById<View>(R.id.japan)!!
val Activity.korea: View get() = findViewById<View>(R.id.korea)!!
val Activity.chinese: View get() = findViewById<View>(R.id.chinese)!!
val Activity.btnCloseDrawer: View get() = findViewById<View>(R.id.btnCloseDrawer)!!
