/*
 * Click action for the more-info button under the last card of a group. It opens the list page for
 * that group's query type, which addLandmarks sets to 1 for landmarks, 2 for dining and 3 for
 * minsue.
 */
package tw.gov.prilerix.trip.detail;

import android.widget.Button;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import tw.gov.prilerix.trip.base.FragmentExtensionsKt;
import tw.gov.prilerix.trip.landmark.LandmarkListFragment;

final class MoreInfoClickAction extends Lambda<Unit> implements Function1<Button, Unit> {
	final int queryType;
	final HomeFragment fragment;

	MoreInfoClickAction(int num, HomeFragment homeFragment, List list, List list2) {
		super(1);
		queryType = num;
		fragment = homeFragment;
	}

	public final void onMoreInfoClicked(Button button) {
		FragmentExtensionsKt.addPage(fragment, LandmarkListFragment.Companion.newInstance(queryType));
	}

	@Override
	public Unit invoke(Button obj) {
		onMoreInfoClicked(obj);
		return Unit.INSTANCE;
	}
}
