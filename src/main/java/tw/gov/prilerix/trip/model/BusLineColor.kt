package tw.gov.prilerix.trip.model

import androidx.annotation.DrawableRes
import tw.gov.prilerix.taiwantrip.R

/**
 * A bus route's colour group, with the background its route buttons take.
 */
enum class BusLineColor(@get:DrawableRes val drawableRes: Int) {
    GREEN(R.drawable.bus_line_green),
    BROWN(R.drawable.bus_line_brown),
    ORANGE(R.drawable.bus_line_orange),
    BLUE(R.drawable.bus_line_blue),
    RED(R.drawable.bus_line_red),
    YELLOW(R.drawable.bus_line_yellow),
    URBAN(R.drawable.bus_line_urban),
    OTHER(R.drawable.bus_line_other)
}
