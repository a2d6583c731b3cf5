package tw.gov.prilerix.trip.bus.route

import tw.gov.prilerix.taiwantrip.R
import tw.gov.prilerix.trip.base.BaseFragment

/** Skeleton: the screen's own issue completes it. */
class RealTimeBusFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.screen_skeleton
    override fun initViews() {}
    override fun initObservers() {}

    class Factory {
        fun newInstance(): BaseFragment = RealTimeBusFragment()
    }

    companion object {
        @JvmField
        val factory = Factory()
    }
}
