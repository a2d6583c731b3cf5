package tw.gov.prilerix.trip.fragment.travel

import tw.gov.prilerix.taiwantrip.R
import tw.gov.prilerix.trip.base.BaseFragment

/** Skeleton: the screen's own issue completes it. */
class PlanTravelFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.screen_skeleton
    override fun initViews() {}
    override fun initObservers() {}

    class Factory {
        fun newInstance(): BaseFragment = PlanTravelFragment()
    }

    companion object {
        @JvmField
        val companion = Factory()
    }
}
