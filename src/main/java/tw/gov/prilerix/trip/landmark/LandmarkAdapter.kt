package tw.gov.prilerix.trip.landmark

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.gov.prilerix.taiwantrip.R
import tw.gov.prilerix.trip.base.BaseControllerViewHolder
import tw.gov.prilerix.trip.base.BaseFragment
import tw.gov.prilerix.trip.base.Marker
import tw.gov.prilerix.trip.model2.Session

/**
 * The places of one type as SessionViewHolder cards. The blank Session(-1) that
 * LandmarkListViewModel appends is not a place: it is a blank footer, so that the last card can
 * scroll clear of the bottom navigation.
 */
class LandmarkAdapter(
    private val type: Int,
    private val sessions: List<Session>,
    private val controller: SessionController
) : RecyclerView.Adapter<BaseControllerViewHolder<Session, LandmarkAdapter.SessionController>>() {

    interface SessionController : Marker {
        fun navigateTo(fragment: BaseFragment)
    }

    private class FooterViewHolder(itemView: View) : BaseControllerViewHolder<Session, SessionController>(itemView) {
        override fun bind(data: Session, controller: SessionController) {}
    }

    override fun getItemCount() = sessions.size

    override fun getItemViewType(position: Int) = if (sessions[position].sectionId == -1) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseControllerViewHolder<Session, SessionController> =
        if (viewType == 1) {
            FooterViewHolder(View(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (72 * resources.displayMetrics.density).toInt())
            })
        } else {
            SessionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.landmark_session_item, parent, false))
        }

    override fun onBindViewHolder(holder: BaseControllerViewHolder<Session, SessionController>, position: Int) {
        // SessionViewHolder reads the list's type from listType.
        holder.listType = type
        holder.bind(sessions[position], controller)
    }
}
