package tw.gov.prilerix.trip.ui.login.email

import tw.gov.prilerix.taiwantrip.R
import tw.gov.prilerix.trip.base.BaseFragment

/** Skeleton: the screen's own issue completes it. */
class LoginByEmailFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.screen_skeleton
    override fun initViews() {}
    override fun initObservers() {}

    companion object {
        fun newInstance(): BaseFragment = LoginByEmailFragment()
    }
}
