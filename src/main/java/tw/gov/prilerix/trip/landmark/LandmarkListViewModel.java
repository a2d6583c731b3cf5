/*
 * Fetches the session list for the selected landmark type and turns it into a RecyclerView adapter
 * published through LiveData. startObserving attaches an observer so each landmarkType change
 * reruns getData, and onCleared removes it. A response with res 1 stores the full list in
 * landmarks and publishes it. Other results and request failures become AppError events whose
 * retry action calls getData again. filter narrows the stored list by name and republishes it
 * without refetching.
 */
package tw.gov.prilerix.trip.landmark;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import tw.gov.prilerix.trip.base.AppError;
import tw.gov.prilerix.trip.base.BaseFragment;
import tw.gov.prilerix.trip.base.BaseViewModel;
import tw.gov.prilerix.trip.custom.SingleLiveEvent;
import tw.gov.prilerix.trip.model.TripRepository;
import tw.gov.prilerix.trip.model2.Session;
import tw.gov.prilerix.trip.model2.SessionListResponse;

/**
 * Loads sessions for the current landmark type. The unfiltered list is kept in landmarks and each
 * visible list is published as a new adapter. As the SessionController, it forwards navigation
 * through openPage.
 */
public final class LandmarkListViewModel extends BaseViewModel implements LandmarkAdapter.SessionController {
    private final TripRepository repository;
    /**
     * Starts false; this class only exposes it through getLoading2 and never changes it.
     */
    private final MutableLiveData<Boolean> loading2;
    /**
     * Defaults to 0. After startObserving, each new value reruns getData, and publishLandmarks
     * reads it again to pass the type to the adapter.
     */
    private final MutableLiveData<Integer> landmarkType;
    private final MutableLiveData<RecyclerView.Adapter<?>> adapter;
    /**
     * Unfiltered result of the last successful load; filter always works from this, never from the
     * adapter's items.
     */
    private final MutableLiveData<List<Session>> landmarks;
    private final SingleLiveEvent<BaseFragment> openPage;
    private final Observer<Integer> landmarkTypeObserver;

    public LandmarkListViewModel(TripRepository repository) {
        super();
        this.repository = repository;
        loading2 = new MutableLiveData<>();
        loading2.setValue(Boolean.FALSE);
        landmarkType = new MutableLiveData<>();
        landmarkType.setValue(0);
        adapter = new MutableLiveData<>();
        landmarks = new MutableLiveData<>();
        openPage = new SingleLiveEvent<>();
        // The emitted value is ignored; getData rereads landmarkType itself.
        landmarkTypeObserver = value -> getData();
    }

    /**
     * Throws NullPointerException if landmarkType holds null, before any request is made.
     */
    private void getData() {
        Integer type = landmarkType.getValue();
        if (type == null) {
            throw new NullPointerException();
        }
        // doOnSubscribe sits above subscribeOn, so it may run on the io thread; that is why it
        // uses postValue. doOnEvent runs after observeOn, on the main thread, so setValue is
        // fine there; it ends the loading on success and on error alike.
        getDisposables().add(repository.getSessionList(type.intValue())
                .doOnSubscribe(disposable -> getLoading().postValue(Boolean.TRUE))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEvent((response, error) -> getLoading().setValue(Boolean.FALSE))
                .subscribe(response -> {
                    SessionListResponse data = response.body();
                    if (data != null) {
                        Integer res = data.getRes();
                        // Only res equal to 1 counts as success; a failing code with a null msg is
                        // dropped and no event is sent.
                        if (res == null || res.intValue() != 1) {
                            String msg = data.getMsg();
                            if (msg != null) {
                                getEvents().setValue(new AppError.RequestError(msg, new GetDataReference(this), null));
                            }
                        } else {
                            // Stores the raw list first so later filter calls start from it, then
                            // builds the visible adapter.
                            getLandmarks().setValue(data.getSessionList());
                            publishLandmarks(data.getSessionList());
                        }
                    }
                }, error -> {
                    // A failed request becomes a NetworkError whose retry calls getData again with
                    // the current type.
                    if (error != null) {
                        getEvents().setValue(new AppError.NetworkError(new RetryDataReference(this)));
                    }
                }));
    }

    /**
     * A non-empty list becomes a new LandmarkAdapter; null or empty posts a null adapter instead.
     * postValue allows calls from any thread, but delivery waits for the main thread.
     */
    private void publishLandmarks(List<Session> list) {
        if (list != null && !list.isEmpty()) {
            // Copy, so the appended item never lands in the list held by landmarks; three sessions
            // give an adapter of four items.
            List<Session> items = new ArrayList<>(list);
            // empty trailing item appended after the sessions
            items.add(new Session(-1, "", "", 0, "", ""));
            Integer type = landmarkType.getValue();
            if (type == null) {
                throw new NullPointerException();
            }
            adapter.postValue(new LandmarkAdapter(type.intValue(), items, this));
            return;
        }
        adapter.postValue(null);
    }

    /**
     * Static bridge that lets the retry wrappers in this package call the private getData.
     */
    public static final void accessGetData(LandmarkListViewModel viewModel) {
        viewModel.getData();
    }

    public final MutableLiveData<Integer> getLandmarkType() {
        return landmarkType;
    }

    public final MutableLiveData<Boolean> getLoading2() {
        return loading2;
    }

    public final MutableLiveData<RecyclerView.Adapter<?>> getAdapter() {
        return adapter;
    }

    /**
     * Keeps sessions whose name contains text ignoring case, in their stored order; "park" matches
     * "Central Park". Empty String text republishes the stored list. Nothing happens if no list
     * has loaded yet, and a session with a null name throws.
     */
    public final void filter(CharSequence text) {
        if (!text.equals("")) {
            List<Session> sessions = landmarks.getValue();
            if (sessions != null) {
                ArrayList<Session> filtered = new ArrayList<>();
                for (Session session : sessions) {
                    String name = session.getName();
                    if (name == null) {
                        throw new NullPointerException();
                    }
                    if (StringsKt.contains(name, text, true)) {
                        filtered.add(session);
                    }
                }
                // A filter that matches nothing publishes a null adapter, as publishLandmarks does
                // for an empty list.
                publishLandmarks(filtered);
            }
        } else {
            publishLandmarks(landmarks.getValue());
        }
    }

    /**
     * Reloads only once startObserving has attached the observer; before that it just stores the
     * type.
     */
    public final void setLandmarkType(int type) {
        landmarkType.setValue(type);
    }

    /**
     * observeForever is needed since a view model has no lifecycle owner. LiveData hands the
     * current value (0 by default) to the new observer at once, so this also starts the first
     * load.
     */
    public void startObserving() {
        landmarkType.observeForever(landmarkTypeObserver);
    }

    /**
     * View holders call this; the fragment goes out through openPage for the screen observing
     * getOpenPage.
     */
    @Override
    public void navigateTo(BaseFragment fragment) {
        openPage.setValue(fragment);
    }

    @Override
    protected void onCleared() {
        // Detaches the startObserving observer so later type changes no longer trigger a load
        // after clearing.
        landmarkType.removeObserver(landmarkTypeObserver);
        super.onCleared();
    }

    public final SingleLiveEvent<BaseFragment> getOpenPage() {
        return openPage;
    }

    public final MutableLiveData<List<Session>> getLandmarks() {
        return landmarks;
    }
}
