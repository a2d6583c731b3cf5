/*
 * Lists the bus routes as coloured buttons. It asks BusRouteViewModel for the routes and, on each
 * emission, rebuilds the button column from scratch. A button's background comes from the route
 * group, and a tap pushes the route's schedule page.
 */
package tw.gov.prilerix.trip.bus.route

import android.widget.Button
import android.widget.LinearLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import tw.gov.prilerix.taiwantrip.R
import tw.gov.prilerix.trip.base.BaseFragment
import tw.gov.prilerix.trip.base.addPage
import tw.gov.prilerix.trip.base.observe
import tw.gov.prilerix.trip.bus.detail.BusDetailFragment
import tw.gov.prilerix.trip.utils.setThrottledClickListener

/**
 * The bus routes, each in its route group's colour; a route opens its schedule.
 */
class RealTimeBusFragment : BaseFragment() {
    private val routeViewModel: BusRouteViewModel by viewModel()

    override fun getLayoutId() = R.layout.real_time_bus_fragment

    override fun initListeners() {
        routeViewModel.loadRoutes()
    }

    override fun initViews() {}

    override fun initObservers() {
        observe(routeViewModel.routes) { routes ->
            val llRoutes = requireView().findViewById<LinearLayout>(R.id.llRoutes)!!
            llRoutes.removeAllViews()
            routes.forEach { route ->
                val button = layoutInflater.inflate(R.layout.bus_route_item, llRoutes, false) as Button
                button.text = route.routeName
                // Groups 1 to 6 and 8 have their own colour; any other group, null included, gets
                // OTHER's drawable.
                button.setBackgroundResource(routeViewModel.lineColorOf(route.routeGroup).drawableRes)
                button.setThrottledClickListener { addPage(BusDetailFragment.factory.newInstance(route.routeId)) }
                llRoutes.addView(button)
            }
        }
        // Errors, with their retry, are shown through the shared dialog controller.
        observe(routeViewModel.events) { dialogController.showError(it) }
    }

    class Factory {
        fun newInstance() = RealTimeBusFragment()
    }

    companion object {
        @JvmField
        val factory = Factory()
    }
}
