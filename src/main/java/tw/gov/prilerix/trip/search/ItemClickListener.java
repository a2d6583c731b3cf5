/*
 * Turns a row click into a controller callback. It captures the controller and the row's
 * LocationItem at bind time. When invoked as a one-argument Kotlin function, it reports that item
 * as selected and ignores the clicked view.
 */
package tw.gov.prilerix.trip.search;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tw.gov.prilerix.trip.model2.LocationItem;

final class ItemClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    final SearchLocationController controller;
    final LocationItem data;

    ItemClickListener(SearchLocationController controller, LocationItem data) {
        super(1);
        this.controller = controller;
        this.data = data;
    }

    public final void onClick(View it) {
        this.controller.onLocationSelected(this.data);
    }

    @Override
    public Unit invoke(View view) {
        this.onClick(view);
        // Returns Unit only to satisfy Function1; the result carries no value.
        return Unit.INSTANCE;
    }
}
