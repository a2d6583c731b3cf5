/*
 * Shows bus stop reminders in a RecyclerView and acts as the BusStopController for its rows. The
 * view model, resolved lazily through ViewModelInitializer, loads the list. StopsObserver hands
 * each new list to the adapter, ScrollObserver scrolls to an emitted position, and ErrorObserver
 * passes errors to the dialog controller. Row taps come back through onStopClicked, which opens a
 * StopDetailFragment, and onCancelClicked, which asks the view model to delete that reminder.
 * newInstance stores a selected id in the arguments, and initObservers copies it into the view
 * model.
 */
package tw.gov.prilerix.trip.busstop;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;
import java.util.List;

import tw.gov.prilerix.taiwantrip.R;
import tw.gov.prilerix.trip.base.AppError;
import tw.gov.prilerix.trip.base.BaseFragment;
import tw.gov.prilerix.trip.base.FragmentExtensionsKt;
import tw.gov.prilerix.trip.custom.SingleLiveEvent;
import tw.gov.prilerix.trip.arrival.StopDetailFragment;

public final class ReminderFragment extends BaseFragment implements BusStopController {
    /**
     * Resolved on the first getViewModel call rather than at construction, from the root scope of
     * the Koin container, with no qualifier or parameters.
     */
    private final Lazy viewModel = LazyKt.lazy(new ViewModelInitializer(this, null, null));
    /**
     * The fragment is passed as the adapter's controller, so row clicks arrive at onCancelClicked
     * and onStopClicked.
     */
    private final BusStopAdapter adapter = new BusStopAdapter(this);
    /**
     * Created on first lookup and cleared in onDestroyView, so views cached from a destroyed view
     * hierarchy are not returned after the view is recreated.
     */
    private HashMap viewCache;
    public static final ReminderFragment.Companion Companion = new ReminderFragment.Companion(null);

    // Looks a view up once and caches it by id.
    @Override
    public View getViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        // A miss, including a cached null, runs findViewById again. When the fragment has no view
        // yet, null is returned and nothing is cached.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.arrival_remind_fragment;
    }

    @Override
    public void initListeners() {
        // Requests the list. onPageReady below makes the same call, so each of these hooks that
        // runs starts its own request.
        this.getViewModel().loadReminders();
    }

    @Override
    public void onPageReady() {
        this.getViewModel().loadReminders();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onCancelClicked(int stopId) {
        // The value is forwarded as a stop id to cancelReminder, which deletes that reminder and
        // then reloads the list.
        this.getViewModel().cancelReminder(stopId);
    }

    @Override
    public void onStopClicked(int stopId) {
        // Pushes a StopDetailFragment for the tapped stop id through the fragment's page helper.
        FragmentExtensionsKt.addPage(this, StopDetailFragment.Companion.newInstance(stopId));
    }

    @Override
    public void initViews() {
        // getViewById returns null before the view exists, so this not-null check fails fast if
        // initViews runs too early. The layout manager has to be set as well as the adapter for
        // any rows to be laid out.
        RecyclerView recyclerView = (RecyclerView) this.getViewById(R.id.rvReminder);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvReminder");
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recyclerView = (RecyclerView) this.getViewById(R.id.rvReminder);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvReminder");
        recyclerView.setAdapter(this.adapter);
    }

    @Override
    public void initObservers() {
        SingleLiveEvent<Integer> selectedId = this.getViewModel().getSelectedId();
        Bundle arguments = this.getArguments();
        // Copies the selectedId argument into the view model. With no arguments null is sent, and
        // arguments lacking the key yield 0, Bundle.getInt's default. A fragment built by
        // newInstance$default with bit 1 set carries -1.
        selectedId.setValue(arguments != null ? Integer.valueOf(arguments.getInt("selectedId")) : null);

        final class StopsObserver extends Lambda<Unit> implements Function1<List<? extends BusStopItem>, Unit> {
            StopsObserver() {
                super(1);
            }

            public final void onChanged(List<BusStopItem> list) {
                // Passes a copy made by toList, so the adapter receives a different list instance
                // from the one the LiveData emitted. A null list is forwarded as null.
                ReminderFragment.this.adapter.submitList(list != null ? CollectionsKt.toList(list) : null);
            }

            @Override
            public Unit invoke(List<? extends BusStopItem> list) {
                this.onChanged((List) list);
                return Unit.INSTANCE;
            }
        }
        FragmentExtensionsKt.observe(this, this.getViewModel().getStops(), new StopsObserver());

        final class ScrollObserver extends Lambda<Unit> implements Function1<Integer, Unit> {
            ScrollObserver() {
                super(1);
            }

            public final void onChanged(Integer position) {
                // A null position is ignored, and any other value is passed straight to
                // scrollToPosition.
                if (position != null) {
                    ((RecyclerView) ReminderFragment.this.getViewById(R.id.rvReminder)).scrollToPosition(position.intValue());
                }
            }

            @Override
            public Unit invoke(Integer position) {
                this.onChanged(position);
                return Unit.INSTANCE;
            }
        }
        FragmentExtensionsKt.observe(this, this.getViewModel().getScrollPosition(), new ScrollObserver());

        final class ErrorObserver extends Lambda<Unit> implements Function1<AppError, Unit> {
            ErrorObserver() {
                super(1);
            }

            public final void onChanged(AppError error) {
                // Every AppError from the events stream goes to the dialog controller, including
                // NotLoginError and a NetworkError carrying its retry action.
                ReminderFragment.this.getDialogController().showError(error);
            }

            @Override
            public Unit invoke(AppError error) {
                this.onChanged(error);
                return Unit.INSTANCE;
            }
        }
        FragmentExtensionsKt.observe(this, this.getViewModel().getEvents(), new ErrorObserver());
    }

    private final ReminderViewModel getViewModel() {
        return (ReminderViewModel) this.viewModel.getValue();
    }

    public static final class Companion {
        /**
         * Stores the id under the same key that initObservers reads back.
         */
        public static ReminderFragment newInstance(int selectedId) {
            ReminderFragment fragment = new ReminderFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("selectedId", selectedId);
            fragment.setArguments(bundle);
            return fragment;
        }

        // Bit 1 of mask selects the default id of -1.
        public static ReminderFragment newInstance$default(ReminderFragment.Companion companion, int selectedId, int mask, Object marker) {
            // Any other mask keeps the given id: mask 0 with 42 yields a fragment whose selectedId
            // argument is 42. The marker is ignored.
            if ((mask & 1) != 0) {
                selectedId = -1;
            }

            return companion.newInstance(selectedId);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
