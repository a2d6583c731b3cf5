package tw.gov.prilerix.trip.model

import androidx.annotation.DrawableRes
import tw.gov.prilerix.taiwantrip.R

/**
 * A bus route's colour group, with the background its route buttons take.
 */
enum class BusLineColor(@get:DrawableRes val drawableRes: Int) {
    GREEN(R.drawable.bg_route_green),
    BROWN(R.drawable.bg_route_brown),
    ORANGE(R.drawable.bg_route_orange),
    BLUE(R.drawable.bg_route_blue),
    RED(R.drawable.bg_route_red),
    YELLOW(R.drawable.bg_route_yellow),
    URBAN(R.drawable.bg_route_urban),
    OTHER(R.drawable.bg_route_other)
}
