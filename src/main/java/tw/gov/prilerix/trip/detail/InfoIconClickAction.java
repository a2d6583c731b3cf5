/*
 * Click action for a card's image. It opens the detail page for that card, passing the
 * LandmarkInfo's id together with its type (1 landmark, 2 dining, 3 minsue). The detail page needs
 * both values, because the id alone does not say which kind of entry the card is.
 */
package tw.gov.prilerix.trip.detail;

import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import tw.gov.prilerix.trip.base.FragmentExtensionsKt;
import tw.gov.prilerix.trip.detail.HomeFragment.LandmarkInfo;
import tw.gov.prilerix.trip.collection2.DetailFragment;

final class InfoIconClickAction extends Lambda<Unit> implements Function1<ImageView, Unit> {
	final LandmarkInfo landmark;
	final HomeFragment fragment;

	InfoIconClickAction(LandmarkInfo landmarkInfo, HomeFragment homeFragment, List list, List list2) {
		super(1);
		landmark = landmarkInfo;
		fragment = homeFragment;
	}

	public final void onInfoIconClicked(ImageView imageView) {
		FragmentExtensionsKt.addPage(fragment, DetailFragment.Companion.newInstance(landmark.getId(), landmark.getType()));
	}

	@Override
	public Unit invoke(ImageView obj) {
		onInfoIconClicked(obj);
		return Unit.INSTANCE;
	}
}
