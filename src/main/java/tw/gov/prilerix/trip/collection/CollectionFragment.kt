package tw.gov.prilerix.trip.collection

import tw.gov.prilerix.taiwantrip.R
import tw.gov.prilerix.trip.base.BaseFragment

/** Skeleton: the screen's own issue completes it. */
class CollectionFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.screen_skeleton
    override fun initViews() {}
    override fun initObservers() {}

    class Factory {
        fun create(): BaseFragment = CollectionFragment()
    }

    companion object {
        @JvmField
        val factory = Factory()
    }
}
