/*
 * Shows a map on which the user taps a point to use as the trip start or end, then submits it and
 * leaves. newInstance puts the start/end flag and a default point into the arguments, and
 * readArguments copies them into the MapPickerViewModel from Koin, whose isStart picks the button
 * and hint texts. When the map is ready, one marker and a camera at zoom 15 show the selected
 * point, or the repository's last location when none is set. Each tap replaces the marker, stores
 * the point and sets canConfirm, and the confirm button then submits the selection and pops two
 * back-stack entries.
 */
package tw.gov.prilerix.trip.search.map;

import android.content.ComponentCallbacks;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tw.gov.prilerix.taiwantrip.R;
import tw.gov.prilerix.trip.base.AppError;
import tw.gov.prilerix.trip.base.BaseFragment;
import tw.gov.prilerix.trip.base.FragmentExtensionsKt;
import tw.gov.prilerix.trip.custom.RoundFrameLayout;
import tw.gov.prilerix.trip.utils.ViewExtensionsKt;

public final class SearchMapFragment extends BaseFragment implements OnMapReadyCallback {
    /**
     * Assigned once in the static block, so callers build fragments through factory.newInstance.
     */
    public static final Factory factory;
    /**
     * Resolves the view model from Koin only on the first getViewModel call, with no qualifier and
     * no parameters.
     */
    private final Lazy viewModel = LazyKt.lazy(new ViewModelLazyInitializer(this, null, null));
    /**
     * Maps view ids to found views; null until the first getViewById call and emptied by
     * clearViewCache.
     */
    private HashMap viewCache;

    public static final class Factory {
        private Factory() {
        }

        /**
         * The marker argument is not used; it only gives the static block a way to reach the
         * private constructor.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The three keys must match the ones readArguments reads, or the map falls back to default
         * values.
         */
        public final SearchMapFragment newInstance(boolean isSetStart, double defaultLat, double defaultLng) {
            SearchMapFragment searchMapFragment = new SearchMapFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_set_start", isSetStart);
            bundle.putDouble("default_lat", defaultLat);
            bundle.putDouble("default_lng", defaultLng);
            searchMapFragment.setArguments(bundle);
            return searchMapFragment;
        }
    }

    public static final class ViewModelLazyInitializer extends Lambda<MapPickerViewModel> implements Function0<MapPickerViewModel> {
        final ComponentCallbacks callbacks;
        final Function0 parameters;
        final Qualifier qualifier;

        public ViewModelLazyInitializer(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
            super(0);
            this.callbacks = componentCallbacks;
            this.qualifier = qualifier;
            this.parameters = parameters;
        }

        @Override
        public final MapPickerViewModel invoke() {
            // Looks the view model up by its Kotlin class in the Koin root scope, using the stored
            // qualifier and parameters.
            return (MapPickerViewModel) ComponentCallbackExtKt.getKoin(this.callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(MapPickerViewModel.class), this.qualifier, this.parameters);
        }
    }

    static final class NoOpTouchListener implements View.OnTouchListener {
        public static final NoOpTouchListener instance = new NoOpTouchListener();

        private NoOpTouchListener() {
        }

        // Consumes every touch on the container.
        @Override
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            return true;
        }
    }

    private final class GetLatLngClickListener extends Lambda<Unit> implements Function1<Button, Unit> {
        GetLatLngClickListener() {
            super(1);
        }

        public final void onClick(Button button) {
            // submitSelection writes nothing while canConfirm is false, so confirming before any
            // map tap leaves the trip unchanged but still leaves the screen.
            getViewModel().submitSelection();
            // Leaves by removing two back-stack entries at once, not only this fragment.
            SearchMapFragment.this.popBackStackTimes(2);
        }

        @Override
        public Unit invoke(Button button) {
            onClick(button);
            return Unit.INSTANCE;
        }
    }

    private final class BackClickListener extends Lambda<Unit> implements Function1<Button, Unit> {
        BackClickListener() {
            super(1);
        }

        public final void onClick(Button button) {
            SearchMapFragment.this.navigateBack();
        }

        @Override
        public Unit invoke(Button button) {
            onClick(button);
            return Unit.INSTANCE;
        }
    }

    private final class StartEndLabelObserver extends Lambda<Unit> implements Function1<Boolean, Unit> {
        StartEndLabelObserver() {
            super(1);
        }

        public final void onChanged(Boolean isStart) {
            Button button = (Button) SearchMapFragment.this.getViewById(R.id.btnGetLatlng);
            // Any value other than TRUE, null included, shows the end texts.
            button.setText(SearchMapFragment.this.getString(Intrinsics.areEqual(isStart, Boolean.TRUE) ? R.string.set_start : R.string.set_end));
            TextView textView = (TextView) SearchMapFragment.this.getViewById(R.id.tvDesc);
            textView.setText(SearchMapFragment.this.getString(Intrinsics.areEqual(isStart, Boolean.TRUE) ? R.string.search_start : R.string.search_end));
        }

        @Override
        public Unit invoke(Boolean isStart) {
            onChanged(isStart);
            return Unit.INSTANCE;
        }
    }

    private final class ErrorObserver extends Lambda<Unit> implements Function1<AppError, Unit> {
        ErrorObserver() {
            super(1);
        }

        public final void onChanged(AppError error) {
            SearchMapFragment.this.getDialogController().showError(error);
        }

        @Override
        public Unit invoke(AppError error) {
            onChanged(error);
            return Unit.INSTANCE;
        }
    }

    private final class LoadingObserver extends Lambda<Unit> implements Function1<Boolean, Unit> {
        LoadingObserver() {
            super(1);
        }

        public final void onChanged(Boolean loading) {
            // A null loading value counts as false and hides the loading view.
            SearchMapFragment.this.getLoadingViewController().setVisible(Intrinsics.areEqual(loading, Boolean.TRUE));
        }

        @Override
        public Unit invoke(Boolean loading) {
            onChanged(loading);
            return Unit.INSTANCE;
        }
    }

    private final MapPickerViewModel getViewModel() {
        return (MapPickerViewModel) this.viewModel.getValue();
    }

    @Override // tw.gov.prilerix.trip.base.BaseFragment
    public int getLayoutId() {
        return R.layout.search_map_fragment;
    }

    @Override // tw.gov.prilerix.trip.base.BaseFragment
    public void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getDouble returns 0.0 for a missing key; when there are no arguments at all,
            // selectedLatlng stays null and onMapReady falls back to the current location.
            getViewModel().getSelectedLatlng().setValue(new LatLng(arguments.getDouble("default_lat"), arguments.getDouble("default_lng")));
            // Bundle.getBoolean returns false for a missing key, which selects the end.
            getViewModel().getIsStart().setValue(Boolean.valueOf(arguments.getBoolean("is_set_start")));
        }
    }

    @Override // tw.gov.prilerix.trip.base.BaseFragment
    public void refreshNavigationBar() {
        getNavigationBarController().hideNavigationBar();
    }

    @Override // tw.gov.prilerix.trip.base.BaseFragment
    public void initViews() {
        ((RoundFrameLayout) getViewById(R.id.rflContainer)).setOnTouchListener(NoOpTouchListener.instance);
        ViewExtensionsKt.setThrottledClickListener((Button) getViewById(R.id.btnGetLatlng), new GetLatLngClickListener());
        ViewExtensionsKt.setThrottledClickListener((Button) getViewById(R.id.btnBack), new BackClickListener());
        MapView mapView = (MapView) getViewById(R.id.mapView);
        // MapView lifecycle calls must be forwarded by hand; null passes no saved map state.
        mapView.onCreate(null);
        // onMapReady is called once the map is available, not during this method.
        mapView.getMapAsync(this);
    }

    @Override // tw.gov.prilerix.trip.base.BaseFragment
    public void initObservers() {
        FragmentExtensionsKt.observe(this, getViewModel().getIsStart(), new StartEndLabelObserver());
        FragmentExtensionsKt.observe(this, getViewModel().getEvents(), new ErrorObserver());
        FragmentExtensionsKt.observe(this, getViewModel().getLoading(), new LoadingObserver());
    }

    @Override // com.google.android.gms.maps.OnMapReadyCallback
    public void onMapReady(final GoogleMap map) {
        // Removes any markers left on the map so that only the one added below is shown.
        map.clear();
        LatLng currentLocation = getViewModel().getCurrentLocation();
        MarkerOptions markerOptions = new MarkerOptions();
        LatLng latLng = getViewModel().getSelectedLatlng().getValue();
        // Falls back to the repository's last location when no point is selected yet.
        if (latLng == null) {
            latLng = currentLocation;
        }
        markerOptions.position(latLng);
        map.addMarker(markerOptions);
        LatLng latLng2 = getViewModel().getSelectedLatlng().getValue();
        // Same fallback as for the marker, so the camera centres on the marker at street-level
        // zoom 15.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng2 == null ? currentLocation : latLng2, 15.0f));
        ((MapView) getViewById(R.id.mapView)).onResume();
        map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public final void onMapClick(LatLng clicked) {
                // Only a tap sets canConfirm to true, which is what lets submitSelection write the
                // point.
                getViewModel().getCanConfirm().setValue(Boolean.TRUE);
                getViewModel().getSelectedLatlng().setValue(clicked);
                // Clears the old marker first so that exactly one marker marks the latest tap.
                map.clear();
                MarkerOptions clickedMarker = new MarkerOptions();
                clickedMarker.position(clicked);
                map.addMarker(clickedMarker);
                // Animates, unlike the instant moveCamera used for the first placement.
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(clicked, 15.0f));
                ((MapView) SearchMapFragment.this.getViewById(R.id.mapView)).onResume();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The map view goes with this view, so its map is paused and released first.
        MapView mapView = (MapView) getViewById(R.id.mapView);
        // Pause comes before destroy to follow the MapView lifecycle order.
        mapView.onPause();
        mapView.onDestroy();
        super.onDestroyView();
        // Drops cached views of the destroyed layout so the next lookup searches the new view.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View getViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A null stored for an id not found counts as a miss, so that id is searched again next
        // time.
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                // Without a view nothing is cached, so a later call after the view exists still
                // finds it.
                return null;
            }
            view = view2.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    static {
        // Creates the single shared Factory when the class loads.
        factory = new Factory(null);
    }
}
