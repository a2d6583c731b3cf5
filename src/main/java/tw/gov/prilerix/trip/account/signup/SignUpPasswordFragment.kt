package tw.gov.prilerix.trip.account.signup

import tw.gov.prilerix.taiwantrip.R
import tw.gov.prilerix.trip.base.BaseFragment

/** Skeleton: the screen's own issue completes it. */
class SignUpPasswordFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.screen_skeleton
    override fun initViews() {}
    override fun initObservers() {}

    companion object {
        fun newInstance(): BaseFragment = SignUpPasswordFragment()
    }
}
