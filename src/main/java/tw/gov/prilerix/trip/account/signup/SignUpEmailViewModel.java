/*
 * Holds no state of its own; its reset method does nothing.
 */
package tw.gov.prilerix.trip.account.signup;

import tw.gov.prilerix.trip.base.BaseViewModel;

public final class SignUpEmailViewModel extends BaseViewModel {
    public void reset() {
    }
}
