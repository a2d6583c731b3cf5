package tw.gov.prilerix.trip.detail;

import android.widget.Button;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import tw.gov.prilerix.trip.base.FragmentExtensionsKt;
import tw.gov.prilerix.trip.landmark.LandmarkListFragment;

/**
 * Opens the full list for a card group. queryType is 1 for landmarks, 2 for dining and 3 for
 * lodging, as set in addLandmarks.
 */
final class MoreInfoClickAction extends Lambda<Unit> implements Function1<Button, Unit> {
	final int $queryType;
	final HomeFragment this$0;

	/**
	 * Only the query type and the fragment are kept. The list arguments are not stored.
	 */
	MoreInfoClickAction(int num, HomeFragment homeFragment, List list, List list2) {
		super(1);
		$queryType = num;
		this$0 = homeFragment;
	}

	public final void onMoreInfoClicked(Button button) {
		HomeFragment fragment = this$0;
		LandmarkListFragment.Companion companion = LandmarkListFragment.Companion;
		FragmentExtensionsKt.addPage(fragment, companion.newInstance($queryType));
	}

	@Override
	public Unit invoke(Button obj) {
		onMoreInfoClicked(obj);
		return Unit.INSTANCE;
	}
}
