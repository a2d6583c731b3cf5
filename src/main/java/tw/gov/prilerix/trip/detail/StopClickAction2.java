/*
 * Click action for a card's second suggested-route button, holding the route at index 1 of the
 * card's list. A tap opens the bus detail page for the route's id, or for id 0 when the route
 * carries none. The button is invisible when the list has fewer than two routes.
 */
package tw.gov.prilerix.trip.detail;

import android.view.View;
import android.widget.Button;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import tw.gov.prilerix.trip.base.FragmentExtensionsKt;
import tw.gov.prilerix.trip.model2.AppIndexResponse.SuggestRoute;
import tw.gov.prilerix.trip.bus.detail.BusDetailFragment;

final class StopClickAction2 extends Lambda<Unit> implements Function1<Button, Unit> {
	final SuggestRoute suggestRoute;
	final HomeFragment fragment;

	StopClickAction2(SuggestRoute suggestRoute, View view, HomeFragment homeFragment, List list, List list2) {
		super(1);
		this.suggestRoute = suggestRoute;
		fragment = homeFragment;
	}

	public final void onStopClicked(Button button) {
		Integer routeId = suggestRoute.getSuggestRouteId();
		FragmentExtensionsKt.addPage(fragment, BusDetailFragment.factory.newInstance(routeId != null ? routeId.intValue() : 0));
	}

	@Override
	public Unit invoke(Button obj) {
		onStopClicked(obj);
		return Unit.INSTANCE;
	}
}
