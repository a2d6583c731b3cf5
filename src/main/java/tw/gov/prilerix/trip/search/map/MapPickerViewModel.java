/*
 * Holds one map-picked point and whether it will become the trip start or the trip end, then
 * writes it into the repository on submit. selectedLatlng starts empty, isStart starts true and
 * canConfirm starts false, so submitSelection writes nothing until some caller changes canConfirm
 * and a point is present.
 */
package tw.gov.prilerix.trip.search.map;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

import tw.gov.prilerix.trip.base.BaseViewModel;
import tw.gov.prilerix.trip.model.TripRepository;

public final class MapPickerViewModel extends BaseViewModel {
    /**
     * Starts false, so a point that was only preset, not chosen, is held back by submitSelection.
     */
    private final MutableLiveData<Boolean> canConfirm;
    private final MutableLiveData<Boolean> isStart;
    private final TripRepository repository;
    private final MutableLiveData<LatLng> selectedLatlng;

    public MapPickerViewModel(TripRepository tripRepository) {
        this.repository = tripRepository;
        this.selectedLatlng = new MutableLiveData<>();
        this.isStart = new MutableLiveData<>(true);
        this.canConfirm = new MutableLiveData<>(false);
    }

    /**
     * Submits only when a point exists and canConfirm is not false; a null canConfirm still allows
     * it. The point has no place name and is not the current location.
     */
    public final void submitSelection() {
        LatLng selected = this.selectedLatlng.getValue();
        if (selected != null) {
            if (!Intrinsics.areEqual(this.canConfirm.getValue(), false)) {
                // A null isStart counts as false and sets the trip end.
                if (Intrinsics.areEqual(this.isStart.getValue(), true)) {
                    this.repository.setTravelStart(null, selected, false);
                } else {
                    this.repository.setTravelEnd(null, selected, false);
                }
            }
        }
    }

    public final LatLng getCurrentLocation() {
        return this.repository.getLastLocation();
    }

    public final MutableLiveData<LatLng> getSelectedLatlng() {
        return this.selectedLatlng;
    }

    public final MutableLiveData<Boolean> getCanConfirm() {
        return this.canConfirm;
    }

    public final MutableLiveData<Boolean> getIsStart() {
        return this.isStart;
    }
}
