package tw.gov.prilerix.trip.arrival

import tw.gov.prilerix.taiwantrip.R
import tw.gov.prilerix.trip.base.BaseFragment

/** Skeleton: the screen's own issue completes it. */
class StopDetailFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.screen_skeleton
    override fun initViews() {}
    override fun initObservers() {}

    companion object {
        fun newInstance(stopId: Int): BaseFragment = StopDetailFragment()
    }
}
