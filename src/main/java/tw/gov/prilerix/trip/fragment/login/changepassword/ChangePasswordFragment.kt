package tw.gov.prilerix.trip.fragment.login.changepassword

import tw.gov.prilerix.taiwantrip.R
import tw.gov.prilerix.trip.base.BaseFragment

/** Skeleton: the screen's own issue completes it. */
class ChangePasswordFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.screen_skeleton
    override fun initViews() {}
    override fun initObservers() {}

    class Factory {
        fun create(): BaseFragment = ChangePasswordFragment()
    }

    companion object {
        @JvmField
        val factory = Factory()
    }
}
