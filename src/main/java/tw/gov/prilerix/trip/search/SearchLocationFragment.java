/*
 * Search screen for picking a trip's start or end; the is_set_start argument selects which. Each
 * text change becomes a search on the shared SearchViewModel. The view model's results, error
 * events and loading flag are observed to fill the list, show error dialogs and toggle the loading
 * view. A pick from the list or the current-location button records the choice through
 * navigateToWithDefaults and leaves the page. The map button instead stacks a map page on top. The
 * fragment also acts as the row controller, and getViewById caches view lookups until the view is
 * destroyed.
 */
package tw.gov.prilerix.trip.search;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;

import kotlin.collections.CollectionsKt;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tw.gov.prilerix.taiwantrip.R;
import tw.gov.prilerix.trip.base.AppError;
import tw.gov.prilerix.trip.base.BaseFragment;
import tw.gov.prilerix.trip.base.FragmentExtensionsKt;
import tw.gov.prilerix.trip.custom.RoundFrameLayout;
import tw.gov.prilerix.trip.model2.LocationItem;
import tw.gov.prilerix.trip.model2.LocationItemList;
import tw.gov.prilerix.trip.model2.Travel;
import tw.gov.prilerix.trip.search.map.SearchMapFragment;
import tw.gov.prilerix.trip.utils.DimensionUtils;
import tw.gov.prilerix.trip.utils.ViewExtensionsKt;

public final class SearchLocationFragment extends BaseFragment implements SearchLocationController {

    /**
     * Single holder of the factory method; newInstance is how is_set_start gets passed in.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Built with this fragment as controller, so rows call back into onLocationSelected,
     * isLastItem and getLanguage.
     */
    private final SearchLocationAdapter adapter = new SearchLocationAdapter(this);

    /**
     * Maps view ids to found views. It is created on the first lookup and emptied in
     * onDestroyView, so views of a destroyed layout are not reused.
     */
    private HashMap viewCache;

    /**
     * Resolved through Koin on the first getViewModel call and reused after that; no qualifier or
     * parameters are passed.
     */
    private final Lazy<SearchViewModel> viewModel = LazyKt.lazy(new SearchViewModelProvider(this, null, null));

    private final SearchViewModel getViewModel() {
        return this.viewModel.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_location_fragment;
    }

    @Override
    public void initListeners() {
        Bundle arguments = getArguments();
        // Copies the start-or-end choice into the view model; without arguments the value is null,
        // which the map button later reads as start.
        getViewModel().getIsSetStart().setValue(arguments != null ? Boolean.valueOf(arguments.getBoolean("is_set_start")) : null);
    }

    @Override
    public void initObservers() {
        // Wires the list, title, search box, buttons and editor action, then prefills the box from
        // the current travel.
        int viewId = R.id.rvLocationResult;
        RecyclerView rvLocationResult = (RecyclerView) getViewById(viewId);
        rvLocationResult.setAdapter(this.adapter);
        rvLocationResult = (RecyclerView) getViewById(viewId);
        rvLocationResult.setLayoutManager(new LinearLayoutManager(getContext()));
        TextView tvSearchTitle = (TextView) getViewById(R.id.tvSearchTitle);
        Bundle arguments = getArguments();
        // Missing arguments select the end prompt, because the condition needs arguments present
        // and the flag true.
        tvSearchTitle.setText(getString(arguments != null && arguments.getBoolean("is_set_start") ? R.string.please_set_start : R.string.please_set_end));
        ((EditText) getViewById(R.id.etSearch)).requestFocus();
        viewId = R.id.etSearch;
        EditText etSearch = (EditText) getViewById(viewId);
        // Focus is requested first so the keyboard opens for the search box.
        FragmentExtensionsKt.showKeyboard(this, etSearch);
        EditText etSearch2 = (EditText) getViewById(viewId);
        // Every text change reported by the box is passed on as a new search query.
        ViewExtensionsKt.setOnTextChange(etSearch2, new Function1<String, Unit>() {
            public void onTextChanged(String it) {
                getViewModel().search(it);
            }

            @Override
            public Unit invoke(String it) {
                this.onTextChanged(it);
                return Unit.INSTANCE;
            }
        });
        Button btnFromCurrentLocation = (Button) getViewById(R.id.btnFromCurrentLocation);
        ViewExtensionsKt.setThrottledClickListener(btnFromCurrentLocation, new Function1<Button, Unit>() {
            public void onButtonClicked(Button it) {
                // the int argument is the bit mask of parameters that take their default values
                SearchViewModel.navigateToWithDefaults(getViewModel(), null, true, 1, null);
                SearchLocationFragment.this.navigateBack();
            }

            @Override
            public Unit invoke(Button it) {
                this.onButtonClicked(it);
                return Unit.INSTANCE;
            }
        });
        Button btnFromMap = (Button) getViewById(R.id.btnFromMap);
        ViewExtensionsKt.setThrottledClickListener(btnFromMap, new Function1<Button, Unit>() {
            public void onButtonClicked(Button it) {
                // Read before the view model call; its latitude and longitude become the map
                // page's starting point.
                LatLng currentLocation = getViewModel().getCurrentLocation();
                // Mask 3 defaults both leading parameters, so the null and false passed here are
                // ignored.
                SearchViewModel.navigateToWithDefaults(getViewModel(), null, false, 3, null);
                EditText etSearch = (EditText) SearchLocationFragment.this.getViewById(R.id.etSearch);
                FragmentExtensionsKt.closeKeyboard(SearchLocationFragment.this, etSearch);
                SearchMapFragment.Factory factory = SearchMapFragment.factory;
                Boolean isSetStart = getViewModel().getIsSetStart().getValue();
                // A null choice, as when no arguments were given, opens the map for the start.
                if (isSetStart == null) {
                    isSetStart = Boolean.TRUE;
                }

                // Stacks the map page instead of navigating back, so this page stays underneath
                // it.
                FragmentExtensionsKt.addPage(SearchLocationFragment.this, factory.newInstance(isSetStart, currentLocation.latitude, currentLocation.longitude));
            }

            @Override
            public Unit invoke(Button it) {
                this.onButtonClicked(it);
                return Unit.INSTANCE;
            }
        });
        ((EditText) getViewById(R.id.etSearch)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the search action closes the keyboard. The method reports false in every
                // case, so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    EditText etSearch = (EditText) SearchLocationFragment.this.getViewById(R.id.etSearch);
                    FragmentExtensionsKt.closeKeyboard(SearchLocationFragment.this, etSearch);
                    handled = false;
                }

                return handled;
            }
        });
        Travel travel = getViewModel().getTravel();
        // When a travel already exists, the box is prefilled with the localized name of the
        // endpoint being edited.
        if (travel != null) {
            arguments = this.getArguments();
            String name;
            Context context;
            // Only an explicit false selects the end name; missing arguments fall to the start
            // name.
            if (arguments != null && !arguments.getBoolean("is_set_start")) {
                etSearch = (EditText) getViewById(R.id.etSearch);
                context = getContext();
                // A detached fragment has no context, and the lookup stops with an exception
                // instead of passing null on.
                if (context == null) {
                    throw new NullPointerException();
                }

                name = travel.getLocalizedEndName(context, this.getViewModel().getLanguage());
            } else {
                etSearch = (EditText) getViewById(R.id.etSearch);
                context = this.getContext();
                if (context == null) {
                    throw new NullPointerException();
                }

                name = travel.getLocalizedStartName(context, this.getViewModel().getLanguage());
            }

            etSearch.setText(name);
        }
    }

    @Override
    public void initViews() {
        // Registers three observers tied to this fragment. The results, error and loading streams
        // are handled independently of each other.
        FragmentExtensionsKt.observe(this, getViewModel().getResults(), new Function1<LocationItemList, Unit>() {
            public void onResultsChanged(LocationItemList results) {
                // The results are copied into a list before submitting, and null clears the
                // adapter.
                adapter.submitList(results != null ? CollectionsKt.toList(results) : null);
                int viewId = R.id.rvLocationResult;
                RecyclerView rvLocationResult = (RecyclerView) SearchLocationFragment.this.getViewById(viewId);
                // Null and empty results both hide the list.
                ViewExtensionsKt.showOrHide(rvLocationResult, results != null && !results.isEmpty());
                RoundFrameLayout container;
                float radius;
                // With no rows below it, the search container rounds its own bottom corners at
                // 4dp. With rows, the corners are flat so the container joins the list, whose last
                // row supplies the rounded bottom.
                if (results == null || results.isEmpty()) {
                    container = (RoundFrameLayout) SearchLocationFragment.this.getViewById(R.id.rflSearchContainer);
                    radius = DimensionUtils.dpToPxGlobal(4);
                    container.setBottomRadius(radius);
                } else {
                    container = (RoundFrameLayout) SearchLocationFragment.this.getViewById(R.id.rflSearchContainer);
                    radius = 0.0F;
                    container.setBottomRadius(radius);
                }
            }

            @Override
            public Unit invoke(LocationItemList results) {
                this.onResultsChanged(results);
                return Unit.INSTANCE;
            }
        });
        FragmentExtensionsKt.observe(this, getViewModel().getEvents(), new Function1<AppError, Unit>() {
            public void onError(AppError error) {
                // Each error event is handed to the shared dialog controller, with no filtering
                // here.
                SearchLocationFragment.this.getDialogController().showError(error);
            }

            @Override
            public Unit invoke(AppError error) {
                this.onError(error);
                return Unit.INSTANCE;
            }
        });
        FragmentExtensionsKt.observe(this, getViewModel().getLoading(), new Function1<Boolean, Unit>() {
            public void onLoadingChanged(Boolean loading) {
                // Only an explicit true shows the loading view; null counts as not loading.
                SearchLocationFragment.this.getLoadingViewController().setVisible(Intrinsics.areEqual(loading, Boolean.TRUE));
            }

            @Override
            public Unit invoke(Boolean loading) {
                this.onLoadingChanged(loading);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onPageHidden() {
        // Closes the keyboard whenever this page is hidden.
        super.onPageHidden();
        EditText etSearch = (EditText) getViewById(R.id.etSearch);
        FragmentExtensionsKt.closeKeyboard(this, etSearch);
    }

    @Override
    public String getLanguage() {
        return getViewModel().getLanguage();
    }

    @Override
    public void onLocationSelected(LocationItem locationItem) {
        // Mask 2 defaults only the second parameter, so the picked item is passed and the false is
        // ignored; the keyboard closes before the page goes back.
        SearchViewModel.navigateToWithDefaults(getViewModel(), locationItem, false, 2, null);
        EditText etSearch = (EditText) getViewById(R.id.etSearch);
        FragmentExtensionsKt.closeKeyboard(this, etSearch);
        navigateBack();
    }

    @Override
    public boolean isLastItem(int position) {
        // Delegated to the view model, which owns the result list.
        return getViewModel().isLastPosition(position);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing once the view is gone keeps cached views from outliving their layout.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public View getViewById(int id) {
        // Lookups hit the cache first. A miss searches the current root view and stores the
        // result, even null, and a stored null counts as a miss on the next call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View) this.viewCache.get(id);
        View root;
        if (cached == null) {
            root = this.getView();
            // Before the view exists or after it is destroyed there is no root, so null is
            // returned and nothing is cached.
            if (root == null) {
                return null;
            }

            cached = root.findViewById(id);
            this.viewCache.put(id, cached);
        }

        root = cached;
        return root;
    }

    public static final class Companion {
        /**
         * Public constructor taking a marker argument that is ignored; it only delegates to the
         * private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final SearchLocationFragment newInstance(boolean isSetStart) {
            SearchLocationFragment fragment = new SearchLocationFragment();
            Bundle bundle = new Bundle();
            // Stores the choice under is_set_start, the same key every read in this fragment uses.
            bundle.putBoolean("is_set_start", isSetStart);
            fragment.setArguments(bundle);
            return fragment;
        }

        private Companion() {

        }

    }
}
