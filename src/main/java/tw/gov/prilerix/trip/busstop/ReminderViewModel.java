/*
 * Loads the bus stop reminders from the repository and exposes them as BusStopItem rows, alongside
 * the loading state and error events from the base class. loadReminders checks login, then
 * fetches, unwraps and maps the response on the io scheduler and publishes it on the main thread.
 * cancelReminder deletes one reminder and chains a fresh fetch, so the published list reflects the
 * deletion. Both keep their subscriptions in the base class's disposables, and both report
 * failures as a NetworkError whose retry reloads the list. toReminderItems is where first and last
 * rows are marked.
 */
package tw.gov.prilerix.trip.busstop;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscription;

import retrofit2.Response;

import tw.gov.prilerix.trip.base.AppError;
import tw.gov.prilerix.trip.base.BaseViewModel;
import tw.gov.prilerix.trip.custom.SingleLiveEvent;
import tw.gov.prilerix.trip.model.TripRepository;
import tw.gov.prilerix.trip.model2.BusStop;
import tw.gov.prilerix.trip.model2.ReminderResponse;

public final class ReminderViewModel extends BaseViewModel {
    /**
     * Replaced wholesale on each successful load or cancel. The fragment copies each emitted list
     * into its adapter.
     */
    private final MutableLiveData<List<BusStopItem>> stops;
    private final SingleLiveEvent<Integer> selectedId;
    private final SingleLiveEvent<Integer> scrollPosition;
    private final TripRepository repository;

    public final MutableLiveData<List<BusStopItem>> getStops() {
        return this.stops;
    }

    public final SingleLiveEvent<Integer> getSelectedId() {
        return this.selectedId;
    }

    public final SingleLiveEvent<Integer> getScrollPosition() {
        return this.scrollPosition;
    }

    public void loadReminders() {
        // Without a login, this posts a NotLoginError and sends no request.
        if (!this.repository.isLoggedIn()) {
            this.getEvents().setValue(new AppError.NotLoginError(null));
        } else {
            // Calls getReminder, turns a non-successful response into an error through
            // ReminderUnwrapper, then maps the body to rows. subscribeOn moves the request and
            // mapping onto the io scheduler, and observeOn delivers the results on the main
            // thread.
            this.getDisposables().add(this.repository.getReminder()
                    .toFlowable().flatMap(ReminderUnwrapper.INSTANCE)
                    .map(new Function() {
                        public final List apply(ReminderResponse it) {
                            Intrinsics.checkParameterIsNotNull(it, "it");
                            return ReminderViewModel.this.toReminderItems(it);
                        }

                        @Override
                        public Object apply(Object value) {
                            return apply((ReminderResponse) value);
                        }
                    })
                    .doOnSubscribe(new Consumer<Subscription>() {
                        @Override
                        public final void accept(Subscription subscription) {
                            // postValue is needed here because doOnSubscribe sits upstream of
                            // subscribeOn and so runs on the io thread, where LiveData.setValue
                            // would throw. The success consumer can use setValue because observeOn
                            // has moved it to the main thread.
                            ReminderViewModel.this.getLoading()
                                    .postValue(Boolean.TRUE);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object value) {
                            accept((List) value);
                        }

                        public final void accept(List<BusStopItem> it) {
                            ReminderViewModel.this.getLoading()
                                    .setValue(Boolean.FALSE);
                            ReminderViewModel.this.getStops()
                                    .setValue(it);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable error) {
                            // Any failure, whether from the network, a non-successful status or
                            // the mapping, posts a NetworkError whose retry reloads the list.
                            // Loading is then cleared, as on the success path.
                            ReminderViewModel.this.getEvents()
                                    .setValue(new AppError.NetworkError(new LoadRemindersRetryReference(ReminderViewModel.this)));
                            ReminderViewModel.this.getLoading()
                                    .postValue(Boolean.FALSE);
                        }
                    }));
        }
    }

    /**
     * Chains the delete into a fresh getReminder, so the list emitted afterwards reflects the
     * server's state. The delete response's status is not inspected, so only an error raised by
     * the delete Single itself stops the chain. No loading state is posted along this path.
     */
    public final void cancelReminder(int stopId) {
        this.getDisposables().add(this.repository.deleteReminder(stopId, null)
                .flatMap(new Function() {
                    public final Single apply(Response it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        return ReminderViewModel.this.repository.getReminder();
                    }

                    @Override
                    public Object apply(Object value) {
                        return apply((Response) value);
                    }
                }).toFlowable()
                .flatMap(StopUnwrapper.INSTANCE)
                .map(new Function() {
                    public final List apply(ReminderResponse it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        return ReminderViewModel.this.toReminderItems(it);
                    }

                    @Override
                    public Object apply(Object value) {
                        return apply((ReminderResponse) value);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object value) {
                        accept((List) value);
                    }

                    public final void accept(List<BusStopItem> it) {
                        ReminderViewModel.this.getStops()
                                .setValue(it);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable error) {
                        // The list in stops keeps its previous value until a later load succeeds.
                        ReminderViewModel.this.getEvents()
                                .setValue(new AppError.NetworkError(new LoadRemindersReference(ReminderViewModel.this)));
                    }
                }));
    }

    /**
     * Builds one row per BusStop, in order. For three stops the flags are (first, not last),
     * (neither), (not first, last), and a single stop is both first and last. A null stop id
     * becomes 0 and a null stop name an empty string, while route and destination names pass
     * through unchanged. A null bus stop list yields an empty list.
     */
    private final List<BusStopItem> toReminderItems(ReminderResponse response) {
        List<BusStopItem> list = new ArrayList<>();
        Iterable busStops = response.getBusStopList();
        if (busStops != null) {
            int index = 0;

            for (Object item : busStops) {
                int nextIndex = index + 1;
                // Guards the running index against int overflow. throwIndexOverflow throws, so the
                // throw null after it is never reached.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                BusStop stop = (BusStop) item;
                boolean isFirst = index == 0;
                // getBusStopList is called again for the size on each element, so this relies on
                // it returning the same list that is being iterated.
                boolean isLast = index == response.getBusStopList()
                        .size() - 1;
                String routeName = stop.getRouteName();
                Integer stopIdValue = stop.getStopId();
                int stopId = stopIdValue != null ? stopIdValue.intValue() : 0;
                String destName = stop.getDestinationStopName();
                String stopName = stop.getStopName();
                if (stopName == null) {
                    stopName = "";
                }

                list.add(new BusStopItem(isFirst, isLast, routeName,
                        destName, stopName, stopId));
                index = nextIndex;
            }
        }

        return list;
    }

    /**
     * Rejects a null repository. The three LiveData holders start with no value, so observers
     * receive nothing until the first load or event.
     */
    public ReminderViewModel(TripRepository repository) {
        super();
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.repository = repository;
        this.stops = new MutableLiveData<>();
        this.selectedId = new SingleLiveEvent<>();
        this.scrollPosition = new SingleLiveEvent<>();
    }
}
