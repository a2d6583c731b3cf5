package tw.gov.prilerix.trip.bus.detail

import tw.gov.prilerix.taiwantrip.R
import tw.gov.prilerix.trip.base.BaseFragment

/** Skeleton: the screen's own issue completes it. */
class BusDetailFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.screen_skeleton
    override fun initViews() {}
    override fun initObservers() {}

    class Factory {
        fun newInstance(routeId: Int): BaseFragment = BusDetailFragment()
    }

    companion object {
        @JvmField
        val factory = Factory()
    }
}
