/*
 * Runs landmark searches through the repository on an IO thread and publishes each successful
 * result list to observers on the main thread, dropping failures without changing the shown
 * results. A chosen LocationItem, or the repository's last known location when none is given, is
 * then written into the repository as a trip endpoint, with the item's three names and its
 * coordinates parsed from text. isSetStart and results are handed out as mutable live data.
 * results starts as an empty list, so isLastPosition has a list to check even before any search
 * returns.
 */
package tw.gov.prilerix.trip.search;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

import tw.gov.prilerix.trip.base.BaseViewModel;
import tw.gov.prilerix.trip.model.TripRepository;
import tw.gov.prilerix.trip.model2.LocationItem;
import tw.gov.prilerix.trip.model2.LocationItemList;
import tw.gov.prilerix.trip.model2.Travel;

/**
 * Holds the landmark search results and decides, through isSetStart, whether a picked place becomes
 * the trip start (true) or the trip end (false or unset).
 */
public final class SearchViewModel extends BaseViewModel {
    /**
     * Starts as true, so a place picked before anything changes this flag becomes the trip start.
     */
    private final MutableLiveData<Boolean> isSetStart;
    /**
     * Starts as an empty list, never null, and each successful search replaces it as a whole.
     */
    private final MutableLiveData<LocationItemList> results;
    private final TripRepository repository;

    public SearchViewModel(TripRepository tripRepository) {
        this.repository = tripRepository;
        this.isSetStart = new MutableLiveData<>(true);
        this.results = new MutableLiveData<>(new LocationItemList());
    }

    /** Turns a successful response into its body and any other response into an error. */
    static final class ResponseMapper<T, R> implements Function {
        /**
         * Holds no state, so one shared instance serves every search.
         */
        public static final ResponseMapper instance = new ResponseMapper<>();

        ResponseMapper() {
        }

        /**
         * A non-successful response becomes an error with an empty message, which
         * IgnoreErrorConsumer swallows, so results keeps its previous list.
         */
        public final Flowable<LocationItemList> apply(Response<LocationItemList> response) {
            return response.isSuccessful() ? Flowable.just(response.body()) : Flowable.error(new Exception(""));
        }

        @Override
        public Object apply(Object o) {
            // Bridges the raw Function interface to the typed method above; the input must be a
            // retrofit Response.
            return apply((Response) o);
        }
    }

    /**
     * Passed as the error handler of search, so a failed request leaves no trace in results.
     */
    static final class IgnoreErrorConsumer<T> implements Consumer<Throwable> {
        public static final IgnoreErrorConsumer instance = new IgnoreErrorConsumer<>();

        @Override
        public final void accept(Throwable th) {
            // Search errors are ignored.
        }
    }

    /**
     * Bit 1 of mask drops the item and bit 2 forces isCurrentLocation to false; mask 3 becomes navigateTo(null,
     * false). The last argument is not used.
     */
    public static void navigateToWithDefaults(SearchViewModel searchViewModel, LocationItem locationItem, boolean isCurrentLocation, int mask, Object obj) {
        // Example: mask 1 with isCurrentLocation true gives navigateTo(null, true), which sets the
        // endpoint to the last location flagged as current.
        if ((mask & 1) != 0) {
            locationItem = null;
        }
        if ((mask & 2) != 0) {
            isCurrentLocation = false;
        }
        searchViewModel.navigateTo(locationItem, isCurrentLocation);
    }

    public final void navigateTo(LocationItem locationItem, boolean isCurrentLocation) {
        if (locationItem != null) {
            if (Intrinsics.areEqual(getIsSetStart().getValue(), true)) {
                // getLat and getLon must hold decimal text such as "25.03", since
                // Double.parseDouble throws on anything else or on null.
                this.repository.setTravelStart(new Travel.Name(locationItem.getName(), locationItem.getJPName(), locationItem.getEName()), new LatLng(Double.parseDouble(locationItem.getLat()), Double.parseDouble(locationItem.getLon())), isCurrentLocation);
            } else {
                this.repository.setTravelEnd(new Travel.Name(locationItem.getName(), locationItem.getJPName(), locationItem.getEName()), new LatLng(Double.parseDouble(locationItem.getLat()), Double.parseDouble(locationItem.getLon())), isCurrentLocation);
            }
        } else if (Intrinsics.areEqual(getIsSetStart().getValue(), true)) {
            // No landmark is known, so no place name is given.
            this.repository.setTravelStart(null, this.repository.getLastLocation(), isCurrentLocation);
        } else {
            this.repository.setTravelEnd(null, this.repository.getLastLocation(), isCurrentLocation);
        }
    }

    public final void search(String str) {
        // A null query is sent as an empty string; the subscription is kept in getDisposables(),
        // and observeOn moves the result to the main thread, where LiveData.setValue must run.
        getDisposables().add(this.repository.searchLandmarks(str == null ? "" : str).toFlowable().flatMap(ResponseMapper.instance).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<LocationItemList>() {
            @Override
            public final void accept(LocationItemList list) {
                SearchViewModel.this.getResults().setValue(list);
            }
        }, IgnoreErrorConsumer.instance));
    }

    public final String getLanguage() {
        return this.repository.getLanguage();
    }

    public final boolean isLastPosition(int position) {
        LocationItemList list = this.results.getValue();
        // Example: with 5 results only position 4 is last; an empty list gives size - 1 = -1,
        // which no valid adapter position matches.
        return list != null && position == list.size() - 1;
    }

    public final LatLng getCurrentLocation() {
        return this.repository.getLastLocation();
    }

    public final MutableLiveData<LocationItemList> getResults() {
        return this.results;
    }

    public final Travel getTravel() {
        return this.repository.getTravel();
    }

    public final MutableLiveData<Boolean> getIsSetStart() {
        return this.isSetStart;
    }
}
