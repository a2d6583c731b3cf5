package tw.gov.prilerix.trip.landmark

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.gov.prilerix.trip.base.BaseFragment
import tw.gov.prilerix.trip.base.Marker
import tw.gov.prilerix.trip.model2.Session

/** Skeleton: the screen's own issue completes it; until then it shows no rows. */
class LandmarkAdapter(
    private val type: Int,
    private val items: List<Session>,
    private val controller: SessionController
) : RecyclerView.Adapter<SessionViewHolder>() {

    interface SessionController : Marker {
        fun navigateTo(fragment: BaseFragment)
    }

    override fun getItemCount() = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionViewHolder =
        throw UnsupportedOperationException()

    override fun onBindViewHolder(holder: SessionViewHolder, position: Int) {}
}
