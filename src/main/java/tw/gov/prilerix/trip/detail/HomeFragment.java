/*
 * Shows the home screen: a start/end picker for the current trip, a panel for the nearest bus with
 * a small map, and stacked cards of nearby minsue, dining and landmark entries, each card with up
 * to three suggested bus routes. The fragment holds no data of its own. It starts a lazily
 * resolved DetailViewModel when listeners are set up, on a swipe and on the refresh button, and it
 * redraws from the view model's result, loading and error streams. Each result removes the
 * previous cards from llHome and rebuilds them through addLandmarks, one group per list, after
 * LandmarkInfo's factory converts the entries. The map can become ready before or after the first
 * result, so onMapReady and the result observer both place the stop marker. Views are found
 * through a per-view cache, and onDestroyView clears that cache along with the map.
 */
package tw.gov.prilerix.trip.detail;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import tw.gov.prilerix.taiwantrip.R;
import tw.gov.prilerix.trip.activity.main.MainView;
import tw.gov.prilerix.trip.base.AppError;
import tw.gov.prilerix.trip.base.BaseFragment;
import tw.gov.prilerix.trip.base.FragmentExtensionsKt;
import tw.gov.prilerix.trip.custom.RoundFrameLayout;
import tw.gov.prilerix.trip.model2.AppIndexResponse;
import tw.gov.prilerix.trip.model2.AppIndexResponse.Dining;
import tw.gov.prilerix.trip.model2.AppIndexResponse.Landmark;
import tw.gov.prilerix.trip.model2.AppIndexResponse.Minsue;
import tw.gov.prilerix.trip.model2.AppIndexResponse.SuggestRoute;
import tw.gov.prilerix.trip.model2.Travel;
import tw.gov.prilerix.trip.model.BusLineColor;
import tw.gov.prilerix.trip.bus.route.RealTimeBusFragment;
import tw.gov.prilerix.trip.search.SearchLocationFragment;
import tw.gov.prilerix.trip.fragment.travel.PlanTravelFragment;
import tw.gov.prilerix.trip.utils.DimensionUtils;
import tw.gov.prilerix.trip.utils.ImageBindingKt;
import tw.gov.prilerix.trip.utils.ViewExtensionsKt;

public final class HomeFragment extends BaseFragment implements OnMapReadyCallback {
	/**
	 * Lazy wrapper around the DetailViewModel. ViewModelInjector resolves it from the Koin root
	 * scope with no qualifier or parameters the first time getViewModel reads it, and every later
	 * read returns that same instance.
	 */
	private final Lazy viewModel;

	@Override
	public int getLayoutId() {
		return R.layout.home_fragment;
	}

	@Override
	public void initListeners() {
		// Starts the view model's load when listeners are set up. The swipe refresh and the
		// refresh button call the same start, so all three paths deliver their data through the
		// observers registered in initViews.
		getViewModel().start();
	}

	@Override
	public void refreshNavigationBar() {
		super.refreshNavigationBar();

		// Refills the start and end labels from the current trip after the base class has redrawn
		// the bar. With no trip, the labels keep whatever text they had. The fragment must be
		// attached: a null context throws a NullPointerException.
		Travel travel = getViewModel().getTravel();
		if (travel != null) {
			TextView tvTravelStart = (TextView) getViewById(R.id.tvTravelStart);
			Intrinsics.checkExpressionValueIsNotNull(tvTravelStart, "tvTravelStart");
			Context context = getContext();
			if (context != null) {
				Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
				tvTravelStart.setText(travel.getLocalizedStartName(context, getViewModel().getLanguage()));
				TextView tvTravelEnd = (TextView) getViewById(R.id.tvTravelEnd);
				Intrinsics.checkExpressionValueIsNotNull(tvTravelEnd, "tvTravelEnd");
				Context context2 = getContext();
				if (context2 != null) {
					Intrinsics.checkExpressionValueIsNotNull(context2, "context!!");
					tvTravelEnd.setText(travel.getLocalizedEndName(context2, getViewModel().getLanguage()));
				} else {
					Intrinsics.throwNpe();
					throw null;
				}
			} else {
				Intrinsics.throwNpe();
				throw null;
			}
		}
	}

	@Override
	public void initObservers() {
		LinearLayout linearLayout = (LinearLayout) getViewById(R.id.llHome);
		Intrinsics.checkExpressionValueIsNotNull(linearLayout, "llHome");
		// Siblings also animate when cards are inserted or
		// removed below.
		linearLayout.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

		((SwipeRefreshLayout) getViewById(R.id.srlHome)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public final void onRefresh() {
				// Pulling down restarts the load. The spinner is stopped later by the result
				// observer or the error observer, not here.
				getViewModel().start();
			}
		});

		// Handler for the swap button. setThrottledClickListener calls invoke, which runs the
		// handler and returns Unit as Function1 requires; the other click actions below follow the
		// same shape.
		final class SwitchClickAction extends Lambda<Unit> implements Function1<Button, Unit> {
			SwitchClickAction() {
				super(1);
			}

			public final void onSwitchClicked(Button it) {
				// The trip is read only after swapTravel, so the labels show the swapped start and
				// end.
				getViewModel().swapTravel();

				Travel travel = getViewModel().getTravel();
				if (travel != null) {
					TextView tvTravelStart = (TextView) getViewById(R.id.tvTravelStart);
					Intrinsics.checkExpressionValueIsNotNull(tvTravelStart, "tvTravelStart");
					Context context = getContext();
					if (context != null) {
						Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
						// Fills the labels the same way refreshNavigationBar does. A null trip
						// leaves them unchanged, and a detached fragment throws.
						tvTravelStart.setText(travel.getLocalizedStartName(context, getViewModel().getLanguage()));
						TextView tvTravelEnd = (TextView) getViewById(R.id.tvTravelEnd);
						Intrinsics.checkExpressionValueIsNotNull(tvTravelEnd, "tvTravelEnd");
						Context context2 = getContext();
						if (context2 != null) {
							Intrinsics.checkExpressionValueIsNotNull(context2, "context!!");
							tvTravelEnd.setText(travel.getLocalizedEndName(context2, getViewModel().getLanguage()));
						} else {
							Intrinsics.throwNpe();
							throw null;
						}
					} else {
						Intrinsics.throwNpe();
						throw null;
					}
				}
			}

			@Override
			public Unit invoke(Button obj) {
				onSwitchClicked(obj);
				return Unit.INSTANCE;
			}
		}

		ViewExtensionsKt.setThrottledClickListener((Button) getViewById(R.id.btnSwitch), new SwitchClickAction());
		MapView mapView = (MapView) getViewById(R.id.mapView);
		Intrinsics.checkExpressionValueIsNotNull(mapView, "mapView");
		// Creates the map and asks for it asynchronously. onMapReady later stores it in the map
		// field, and the result observer reads that field.
		setupMapView(mapView);

		final class RefreshClickAction extends Lambda<Unit> implements Function1<ImageButton, Unit> {
			RefreshClickAction() {
				super(1);
			}

			public final void onRefreshClicked(ImageButton it) {
				// Spins the button one full turn counterclockwise over 250 ms as feedback, then
				// restarts the load in the same way as a swipe refresh.
				it.animate().rotationBy(-360f).setDuration(250L).start();
				getViewModel().start();
			}

			@Override
			public Unit invoke(ImageButton obj) {
				onRefreshClicked(obj);
				return Unit.INSTANCE;
			}
		}

		ViewExtensionsKt.setThrottledClickListener((ImageButton) getViewById(R.id.btnRefresh), new RefreshClickAction());

		final class PlanRouteClickAction extends Lambda<Unit> implements Function1<Button, Unit> {
			PlanRouteClickAction() {
				super(1);
			}

			public final void onPlanRouteClicked(Button button) {
				Travel mapData = getViewModel().getTravel();
				// The planner opens only when there is a trip and both its start and end
				// coordinates are set. A missing trip, or either coordinate being null, shows the
				// please-enter-start-and-end error dialog instead.
				if (mapData != null && (mapData.getStartCoordinate() != null && mapData.getEndCoordinate() != null ? 0 : 1) == 0) {
					FragmentExtensionsKt.addPage(HomeFragment.this, PlanTravelFragment.factory.newInstance());
				} else {
					MainView mainView = getDialogController();
					String string = getString(R.string.alert_error);
					Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.alert_error)");
					String string2 = getString(R.string.please_enter_start_end);
					Intrinsics.checkExpressionValueIsNotNull(string2, "getString(R.string.please_enter_start_end)");
					mainView.showDetail(string, string2);
				}
			}

			@Override
			public Unit invoke(Button obj) {
				onPlanRouteClicked(obj);
				return Unit.INSTANCE;
			}
		}

		ViewExtensionsKt.setThrottledClickListener((Button) getViewById(R.id.btnPlanRoute), new PlanRouteClickAction());

		final class StartClickAction extends Lambda<Unit> implements Function1<FrameLayout, Unit> {
			StartClickAction() {
				super(1);
			}

			public final void onStartClicked(FrameLayout frameLayout) {
				// true asks the search page to fill the start point; the end handler below passes
				// false to fill the end point.
				FragmentExtensionsKt.addPage(HomeFragment.this, SearchLocationFragment.Companion.newInstance(true));
			}

			@Override
			public Unit invoke(FrameLayout obj) {
				onStartClicked(obj);
				return Unit.INSTANCE;
			}
		}

		ViewExtensionsKt.setThrottledClickListener((FrameLayout) getViewById(R.id.flStart), new StartClickAction());

		final class EndClickAction extends Lambda<Unit> implements Function1<FrameLayout, Unit> {
			EndClickAction() {
				super(1);
			}

			public final void onEndClicked(FrameLayout frameLayout) {
				FragmentExtensionsKt.addPage(HomeFragment.this, SearchLocationFragment.Companion.newInstance(false));
			}

			@Override
			public Unit invoke(FrameLayout obj) {
				onEndClicked(obj);
				return Unit.INSTANCE;
			}
		}

		ViewExtensionsKt.setThrottledClickListener((FrameLayout) getViewById(R.id.flEnd), new EndClickAction());

		final class BusInfoClickAction extends Lambda<Unit> implements Function1<ConstraintLayout, Unit> {
			BusInfoClickAction() {
				super(1);
			}

			public final void onBusInfoClicked(ConstraintLayout constraintLayout) {
				// Opens the real-time bus page on top of the home screen.
				FragmentExtensionsKt.addPage(HomeFragment.this, RealTimeBusFragment.factory.newInstance());
			}

			@Override
			public Unit invoke(ConstraintLayout obj) {
				onBusInfoClicked(obj);
				return Unit.INSTANCE;
			}
		}

		ViewExtensionsKt.setThrottledClickListener((ConstraintLayout) getViewById(R.id.clBusInfo), new BusInfoClickAction());
	}

	private final DetailViewModel getViewModel() {
		// Reading the Lazy resolves the view model on the first call only.
		return (DetailViewModel) viewModel.getValue();
	}

	/**
	 * Builds one card per item and inserts the cards just below llHome's first child. Each call
	 * inserts at index 1, so a later call's group lands above the groups added before it. The
	 * result observer adds minsue, then dining, then landmark, which leaves the landmark cards on
	 * top, dining next and minsue last. A null or empty list adds nothing.
	 */
	private final void addLandmarks(List<LandmarkInfo> items) {
		if (items != null) {
			if ((!items.isEmpty() ? 0 : 1) == 0) {
				// Cards are inflated first, then inserted at index 1 in reverse so they keep their order
				ArrayList<View> arrayList = new ArrayList<>();
				int index = 0;
				for (Object obj : items) {
					int i = index + 1;
					// index counts cards from 0 and is one behind i; the check throws if the count
					// ever wraps negative.
					if (index < 0) {
						CollectionsKt.throwIndexOverflow();
						throw null;
					}
					LandmarkInfo landmarkInfo = (LandmarkInfo) obj;
					View inflate = LayoutInflater.from(getContext()).inflate(R.layout.landmark_info_card, (LinearLayout) getViewById(R.id.llHome), false);
					Intrinsics.checkExpressionValueIsNotNull(inflate, "view");
					RoundFrameLayout roundFrameLayout = (RoundFrameLayout) inflate.findViewById(R.id.rflContainer);
					// Only the first card rounds its top corners (8 dp), and only the last card
					// rounds its bottom; inner edges get -4 dp, passed to RoundFrameLayout as is.
					// With three items, card 0 gets top 8 and bottom -4, card 1 gets -4 for both,
					// and card 2 gets top -4 and bottom 8. A single card gets 8 on both edges.
					roundFrameLayout.setTopRadius(index == 0 ? DimensionUtils.dpToPxGlobal(8) : DimensionUtils.dpToPxGlobal(-4));
					roundFrameLayout.setBottomRadius(index == items.size() - 1 ? DimensionUtils.dpToPxGlobal(8) : DimensionUtils.dpToPxGlobal(-4));
					TextView textView = (TextView) inflate.findViewById(R.id.tvInfoTitle);
					Intrinsics.checkExpressionValueIsNotNull(textView, "view.tvInfoTitle");
					// Only the first card of a group shows the group title, so the title text set
					// in the switch below matters only for that card.
					ViewExtensionsKt.showOrHide(textView, index == 0);

					// queryType goes to MoreInfoClickAction to pick the list page. Dining (type 2)
					// gives 2 and minsue (type 3) gives 3. Any other type, landmarks (type 1)
					// included, gives 1. The starting value 3 is always overwritten by the switch.
					int queryType = 3;

					switch (landmarkInfo.getType()) {
						case 2:
							TextView textView2 = (TextView) inflate.findViewById(R.id.tvInfoTitle);
							Intrinsics.checkExpressionValueIsNotNull(textView2, "view.tvInfoTitle");
							textView2.setText(getString(R.string.nearby_food));

							Button button = (Button) inflate.findViewById(R.id.tvMoreInfo);
							Intrinsics.checkExpressionValueIsNotNull(button, "view.tvMoreInfo");
							button.setText(getString(R.string.more_dining_dot));

							queryType = 2;
							break;
						case 3:
							TextView textView3 = (TextView) inflate.findViewById(R.id.tvInfoTitle);
							Intrinsics.checkExpressionValueIsNotNull(textView3, "view.tvInfoTitle");
							textView3.setText(getString(R.string.nearby_minsue));

							Button button2 = (Button) inflate.findViewById(R.id.tvMoreInfo);
							Intrinsics.checkExpressionValueIsNotNull(button2, "view.tvMoreInfo");
							button2.setText(getString(R.string.more_hotel_dot));

							queryType = 3;
							break;
						default:
							TextView textView4 = (TextView) inflate.findViewById(R.id.tvInfoTitle);
							Intrinsics.checkExpressionValueIsNotNull(textView4, "view.tvInfoTitle");
							textView4.setText(getString(R.string.nearby_landmark));

							Button button3 = (Button) inflate.findViewById(R.id.tvMoreInfo);
							Intrinsics.checkExpressionValueIsNotNull(button3, "view.tvMoreInfo");
							button3.setText(getString(R.string.more_landmark_dot));
							queryType = 1;
							break;
					}

					Object obj3;
					// The first three suggested routes fill btnStop1 to btnStop3 by position, and
					// routes past the third are not shown. Example: with a list of two routes,
					// btnStop1 and btnStop2 get names and colours, and btnStop3 turns invisible.
					List<SuggestRoute> suggestRouteList = landmarkInfo.getSuggestRouteList();
					if (suggestRouteList != null && (obj3 = CollectionsKt.getOrNull(suggestRouteList, 0)) != null) {
						SuggestRoute suggestRoute = (SuggestRoute) obj3;
						Button button4 = (Button) inflate.findViewById(R.id.btnStop1);
						Intrinsics.checkExpressionValueIsNotNull(button4, "view.btnStop1");
						button4.setText(suggestRoute.getSuggestRouteName());
						Button button5 = (Button) inflate.findViewById(R.id.btnStop1);
						Intrinsics.checkExpressionValueIsNotNull(button5, "view.btnStop1");
						Resources resources = getResources();
						Integer routeColor = suggestRoute.getRouteGroup();
						// A null route color falls back to OTHER, as unlisted codes do.
						int colorId = routeColor != null ? routeColorOf(routeColor).getDrawableRes() : BusLineColor.OTHER.getDrawableRes();
						button5.setBackground(ResourcesCompat.getDrawable(resources, colorId, null));
						// Tapping the button opens the bus detail page for this route's id.
						ViewExtensionsKt.setThrottledClickListener((Button) inflate.findViewById(R.id.btnStop1), new StopClickAction1(suggestRoute, inflate, this, items, arrayList));
					} else {
						Button button6 = (Button) inflate.findViewById(R.id.btnStop1);
						Intrinsics.checkExpressionValueIsNotNull(button6, "view.btnStop1");
						// Invisible, not gone, so a missing route keeps its slot and the other
						// buttons do not shift.
						button6.setVisibility(View.INVISIBLE);
					}

					List<SuggestRoute> suggestRouteList2 = landmarkInfo.getSuggestRouteList();
					if (suggestRouteList2 != null && (obj3 = CollectionsKt.getOrNull(suggestRouteList2, 1)) != null) {
						SuggestRoute suggestRoute2 = (SuggestRoute) obj3;
						Button button7 = (Button) inflate.findViewById(R.id.btnStop2);
						Intrinsics.checkExpressionValueIsNotNull(button7, "view.btnStop2");
						button7.setText(suggestRoute2.getSuggestRouteName());
						Button button8 = (Button) inflate.findViewById(R.id.btnStop2);
						Intrinsics.checkExpressionValueIsNotNull(button8, "view.btnStop2");
						Resources resources2 = getResources();
						Integer routeColor2 = suggestRoute2.getRouteGroup();
						int colorId2 = routeColor2 != null ? routeColorOf(routeColor2).getDrawableRes() : BusLineColor.OTHER.getDrawableRes();
						button8.setBackground(ResourcesCompat.getDrawable(resources2, colorId2, null));
						ViewExtensionsKt.setThrottledClickListener((Button) inflate.findViewById(R.id.btnStop2), new StopClickAction2(suggestRoute2, inflate, this, items, arrayList));
					} else {
						Button button9 = (Button) inflate.findViewById(R.id.btnStop2);
						Intrinsics.checkExpressionValueIsNotNull(button9, "view.btnStop2");
						button9.setVisibility(View.INVISIBLE);
					}

					List<SuggestRoute> suggestRouteList3 = landmarkInfo.getSuggestRouteList();
					if (suggestRouteList3 != null && (obj3 = CollectionsKt.getOrNull(suggestRouteList3, 2)) != null) {
						SuggestRoute suggestRoute3 = (SuggestRoute) obj3;
						Button button10 = (Button) inflate.findViewById(R.id.btnStop3);
						Intrinsics.checkExpressionValueIsNotNull(button10, "view.btnStop3");
						button10.setText(suggestRoute3.getSuggestRouteName());
						Button button11 = (Button) inflate.findViewById(R.id.btnStop3);
						Intrinsics.checkExpressionValueIsNotNull(button11, "view.btnStop3");
						Resources resources3 = getResources();
						Integer routeColor3 = suggestRoute3.getRouteGroup();
						int colorId3 = routeColor3 != null ? routeColorOf(routeColor3).getDrawableRes() : BusLineColor.OTHER.getDrawableRes();
						button11.setBackground(ResourcesCompat.getDrawable(resources3, colorId3, null));
						ViewExtensionsKt.setThrottledClickListener((Button) inflate.findViewById(R.id.btnStop3), new StopClickAction3(suggestRoute3, inflate, this, items, arrayList));
					} else {
						Button button12 = (Button) inflate.findViewById(R.id.btnStop3);
						Intrinsics.checkExpressionValueIsNotNull(button12, "view.btnStop3");
						button12.setVisibility(View.INVISIBLE);
					}

					Button button13 = (Button) inflate.findViewById(R.id.tvMoreInfo);
					Intrinsics.checkExpressionValueIsNotNull(button13, "view.tvMoreInfo");
					// The more-info button appears only on the last card, so each group has a
					// single button below it that opens the full list for its queryType.
					ViewExtensionsKt.showOrHide(button13, index == items.size() - 1);
					ViewExtensionsKt.setThrottledClickListener((Button) inflate.findViewById(R.id.tvMoreInfo), new MoreInfoClickAction(queryType, this, items, arrayList));
					// Tapping the image opens the detail page for this card's id and type.
					ViewExtensionsKt.setThrottledClickListener((ImageView) inflate.findViewById(R.id.ivInfo), new InfoIconClickAction(landmarkInfo, this, items, arrayList));

					View findViewById = inflate.findViewById(R.id.topDivider);
					Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.topDivider");
					// Dividers sit only between cards: there is none above the first card and none
					// below the last.
					ViewExtensionsKt.showOrHide(findViewById, index != 0);
					View findViewById2 = inflate.findViewById(R.id.bottomDivider);
					Intrinsics.checkExpressionValueIsNotNull(findViewById2, "view.bottomDivider");
					ViewExtensionsKt.showOrHide(findViewById2, index != items.size() - 1);
					ImageView imageView = (ImageView) inflate.findViewById(R.id.ivInfo);
					Intrinsics.checkExpressionValueIsNotNull(imageView, "view.ivInfo");
					ImageBindingKt.bindImage(imageView, landmarkInfo.getImagePath());
					TextView textView5 = (TextView) inflate.findViewById(R.id.tvInfoName);
					Intrinsics.checkExpressionValueIsNotNull(textView5, "view.tvInfoName");
					textView5.setText(landmarkInfo.getName());
					// The last card gets a 32 dp bottom margin to set its group apart from what
					// follows. Nothing changes if its layout params carry no margins.
					if (index == items.size() - 1) {
						RoundFrameLayout roundFrameLayout2 = (RoundFrameLayout) inflate.findViewById(R.id.rflContainer);
						Intrinsics.checkExpressionValueIsNotNull(roundFrameLayout2, "view.rflContainer");
						ViewGroup.LayoutParams layoutParams = roundFrameLayout2.getLayoutParams();
						if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
							layoutParams = null;
						}
						ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
						if (marginLayoutParams != null) {
							marginLayoutParams.bottomMargin = (int) DimensionUtils.dpToPxGlobal(32);
						}
					}
					// Cards are collected here rather than added at once, so they can be inserted
					// in reverse afterwards.
					arrayList.add(inflate);
					index = i;
				}

				for (View view : CollectionsKt.reversed(arrayList)) {
					((LinearLayout) getViewById(R.id.llHome)).addView(view, 1);
				}
				return;
			}
		}
	}

	/**
	 * Maps a route group code to a button colour. Codes 1 to 6 and 8 each have their own colour;
	 * any other code, 0 and 7 included, gets OTHER. Example: 8 gives URBAN and 7 gives OTHER.
	 */
	public final BusLineColor routeColorOf(int routeGroup) {
		switch (routeGroup) {
			case 1:
				return BusLineColor.GREEN;
			case 2:
				return BusLineColor.BROWN;
			case 3:
				return BusLineColor.ORANGE;
			case 4:
				return BusLineColor.BLUE;
			case 5:
				return BusLineColor.RED;
			case 6:
				return BusLineColor.YELLOW;
			case 8:
				return BusLineColor.URBAN;
			default:
				return BusLineColor.OTHER;
		}
	}

	private final void setupMapView(MapView mapView) {
		// MapView needs its lifecycle forwarded by hand, so onCreate must run before getMapAsync.
		// This fragment later calls onResume after drawing a marker, and onPause and onDestroy in
		// onDestroyView. No saved state is passed in, so the map starts fresh for each view.
		mapView.onCreate(null);
		mapView.getMapAsync(this);
	}

	@Override
	public void initViews() {
		// The detail stream is observed by an observer that does nothing with each value; the
		// screen changes only through the observers below.
		FragmentExtensionsKt.observe(this, getViewModel().getDetail(), NoOpStopConsumer.INSTANCE);

		final class LoadingObserver extends Lambda<Unit> implements Function1<Boolean, Unit> {
			LoadingObserver() {
				super(1);
			}

			public final void onLoadingChanged(Boolean b) {
				// Any value other than TRUE, null included, hides the loading view.
				getLoadingViewController().setVisible(Intrinsics.areEqual(b, Boolean.TRUE));
			}

			@Override
			public Unit invoke(Boolean obj) {
				onLoadingChanged(obj);
				return Unit.INSTANCE;
			}
		}

		FragmentExtensionsKt.observe(this, getViewModel().getLoading(), new LoadingObserver());

		final class ErrorObserver extends Lambda<Unit> implements Function1<AppError, Unit> {
			ErrorObserver() {
				super(1);
			}

			public final void onErrorChanged(AppError appError) {
				// A null event is ignored. Otherwise the swipe spinner stops before the error
				// dialog shows, so a failed refresh does not leave it spinning.
				if (appError != null) {
					((SwipeRefreshLayout) getViewById(R.id.srlHome)).setRefreshing(false);
					getDialogController().showError(appError);
				}
			}

			@Override
			public Unit invoke(AppError obj) {
				onErrorChanged(obj);
				return Unit.INSTANCE;
			}
		}

		FragmentExtensionsKt.observe(this, getViewModel().getEvents(), new ErrorObserver());

		final class RouteObserver extends Lambda<Unit> implements Function1<AppIndexResponse, Unit> {
			RouteObserver() {
				super(1);
			}

			/**
			 * Redraws the bus panel, the map marker and every card from one result. A null result
			 * changes nothing, not even the swipe spinner.
			 */
			public final void onResultChanged(AppIndexResponse appIndexResponse) {
				if (appIndexResponse == null) {
					return;
				}

				SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) getViewById(R.id.srlHome);
				Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, "srlHome");
				swipeRefreshLayout.setRefreshing(false);

				TextView tvRoute = (TextView) getViewById(R.id.tvRoute);
				Intrinsics.checkExpressionValueIsNotNull(tvRoute, "tvRoute");
				tvRoute.setText(appIndexResponse.getRouteName());

				TextView tvWhereIsBus = (TextView) getViewById(R.id.tvWhereIsBus);
				Intrinsics.checkExpressionValueIsNotNull(tvWhereIsBus, "tvWhereIsBus");
				tvWhereIsBus.setText(appIndexResponse.getStopName());

				TextView tvTime = (TextView) getViewById(R.id.tvTime);
				Intrinsics.checkExpressionValueIsNotNull(tvTime, "tvTime");
				// estimated is read as whole seconds and shown as whole minutes, rounded down:
				// "150" gives 2 and "59" gives 0. Text that is not an integer clears the label.
				String estimated = appIndexResponse.getEstimated();
				Integer estimatedSeconds;
				String timeText;
				if (estimated != null && (estimatedSeconds = StringsKt.toIntOrNull(estimated)) != null) {
					int intValue = estimatedSeconds.intValue();
					timeText = getString(R.string.format_index_estimate_minute, Integer.valueOf(intValue / 60));
				} else {
					timeText = null;
				}
				tvTime.setText(timeText);

				TextView tvDistance = (TextView) getViewById(R.id.tvDistance);
				Intrinsics.checkExpressionValueIsNotNull(tvDistance, "tvDistance");
				// Above 1000 m, the distance shows in whole kilometres rounded down: "1500" gives
				// "1 km" and "2999" gives "2 km", while exactly "1000" stays "1000 m". Text that
				// is not an integer clears the label.
				String distance = appIndexResponse.getDistance();
				Integer meters;
				String distanceText;
				if (distance != null && (meters = StringsKt.toIntOrNull(distance)) != null) {
					int intValue2 = meters.intValue();
					if (intValue2 > 1000) {
						distanceText = (intValue2 / 1000) + " km";
					} else {
						distanceText = intValue2 + " m";
					}
				} else {
					distanceText = null;
				}
				tvDistance.setText(distanceText);

				// map stays null until onMapReady runs. If a result comes first, this block is
				// skipped and onMapReady draws the marker from the view model's current result
				// instead.
				GoogleMap googleMap = map;
				if (googleMap != null) {
					CharSequence lat2 = appIndexResponse.getLat();
					if ((lat2 == null || lat2.length() == 0 ? 1 : 0) == 0) {
						CharSequence lng2 = appIndexResponse.getLng();
						if ((lng2 == null || lng2.length() == 0 ? 1 : 0) == 0) {
							// Non-blank coordinates must be decimal text; parseDouble throws
							// NumberFormatException otherwise.
							double latitude = Double.parseDouble(appIndexResponse.getLat());
							double longitude = Double.parseDouble(appIndexResponse.getLng());
							LatLng latLng = new LatLng(latitude, longitude);
							MarkerOptions markerOptions = new MarkerOptions();
							markerOptions.position(latLng);
							markerOptions.title(appIndexResponse.getStopName());
							// Clearing first keeps a single marker, the one for the latest result.
							// The camera then centres on the stop at zoom 15, and the MapView is
							// resumed so the change is drawn.
							googleMap.clear();
							googleMap.addMarker(markerOptions);
							googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f));
							((MapView) getViewById(R.id.mapView)).onResume();

							// Each result replaces the click listener, so a tap opens an external
							// maps search for the latest stop's coordinates, with the stop name
							// encoded for the URL. The listener is set only when both coordinates
							// are present.
							googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
								@Override
								public final void onMapClick(LatLng clickedLatLng) {
									StringBuilder sb = new StringBuilder();
									sb.append("https://www.google.com/maps/search/?api=1&query=");
									sb.append(appIndexResponse.getLat());
									sb.append(",");
									sb.append(appIndexResponse.getLng());
									sb.append("&query_place_id=");
									sb.append(Uri.encode(appIndexResponse.getStopName()));
									Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sb.toString()));
									startActivity(intent);
								}
							});
						}
					}
				}

				LinearLayout linearLayout = (LinearLayout) getViewById(R.id.llHome);
				Intrinsics.checkExpressionValueIsNotNull(linearLayout, "llHome");
				// llHome keeps its first child and its last two children. With more than 3
				// children, everything in between (the cards from the last load) is removed first.
				// Example: 10 children, removeViews(1, 7) leaves 3.
				if (linearLayout.getChildCount() > 3) {
					LinearLayout linearLayout2 = (LinearLayout) getViewById(R.id.llHome);
					LinearLayout linearLayout3 = (LinearLayout) getViewById(R.id.llHome);
					Intrinsics.checkExpressionValueIsNotNull(linearLayout3, "llHome");
					linearLayout2.removeViews(1, linearLayout3.getChildCount() - 3);
				}

				// Each list is converted to LandmarkInfo and handed to addLandmarks. A null list
				// passes null, which adds no cards for that group.
				List<Minsue> minsueList = appIndexResponse.getMinsueList();
				List list = null;
				if (minsueList != null) {
					ArrayList arrayList = new ArrayList();
					Iterator<Minsue> it = minsueList.iterator();
					while (it.hasNext()) {
						arrayList.add(LandmarkInfo.factory.fromMinsue(it.next()));
					}
					list = arrayList;
				}
				addLandmarks(list);

				List<Dining> diningList = appIndexResponse.getDiningList();
				List list2 = null;
				if (diningList != null) {
					ArrayList arrayList2 = new ArrayList();
					Iterator<Dining> it2 = diningList.iterator();
					while (it2.hasNext()) {
						arrayList2.add(LandmarkInfo.factory.fromDining(it2.next()));
					}
					list2 = arrayList2;
				}
				addLandmarks(list2);

				List<Landmark> landmarkList = appIndexResponse.getLandmarkList();
				List list3 = null;
				if (landmarkList != null) {
					ArrayList arrayList3 = new ArrayList();
					Iterator<Landmark> it3 = landmarkList.iterator();
					while (it3.hasNext()) {
						arrayList3.add(LandmarkInfo.factory.fromLandmark(it3.next()));
					}
					list3 = arrayList3;
				}
				addLandmarks(list3);
			}

			@Override
			public Unit invoke(AppIndexResponse obj) {
				onResultChanged(obj);
				return Unit.INSTANCE;
			}
		}

		FragmentExtensionsKt.observe(this, getViewModel().getResult(), new RouteObserver());
		// A second observer on the loading stream that does nothing with each value; the visible
		// loading state comes only from LoadingObserver.
		FragmentExtensionsKt.observe(this, getViewModel().getLoading(), NoOpBooleanConsumer.INSTANCE);
	}

	@Override
	public void onMapReady(GoogleMap map) {
		// Stores the map for later results, clears anything left on it and turns off all gestures,
		// so the map only displays the stop.
		Intrinsics.checkParameterIsNotNull(map, "map");
		this.map = map;
		map.clear();
		UiSettings uiSettings = map.getUiSettings();
		if (uiSettings != null) {
			uiSettings.setAllGesturesEnabled(false);
		}

		// Covers a result that arrived before the map was ready. Without this step, the marker
		// would appear only after the next result. Blank or null coordinates place nothing, and
		// parseDouble needs decimal text.
		AppIndexResponse appIndexResponse = getViewModel().getResult().getValue();
		// Blank coordinates place no marker, as in the result observer.
		if (appIndexResponse != null && !TextUtils.isEmpty(appIndexResponse.getLat()) && !TextUtils.isEmpty(appIndexResponse.getLng())) {
			String lat = appIndexResponse.getLat();
			if (lat != null) {
				double parseDouble = Double.parseDouble(lat);
				String lng = appIndexResponse.getLng();
				if (lng != null) {
					double parseDouble2 = Double.parseDouble(lng);
					LatLng latLng = new LatLng(parseDouble, parseDouble2);
					MarkerOptions markerOptions = new MarkerOptions();
					markerOptions.position(latLng);
					markerOptions.title(appIndexResponse.getStopName());
					map.addMarker(markerOptions);
					map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f));
					return;
				}
				Intrinsics.throwNpe();
				throw null;
			}
			Intrinsics.throwNpe();
			throw null;
		}
	}

	@Override
	public void onDestroyView() {
		// The map view goes with this view, so its map is paused and released first.
		MapView mapView = (MapView) getViewById(R.id.mapView);
		mapView.onPause();
		mapView.onDestroy();
		// With map cleared, any result delivered afterwards skips the map section of the result
		// observer.
		map = null;
		super.onDestroyView();
		// The cache is cleared after super, so no view from the destroyed hierarchy is handed out
		// once a new view is created.
		clearViewCache();
	}

	@Override
	public void clearViewCache() {
		HashMap hashMap = viewCache;
		if (hashMap != null) {
			hashMap.clear();
		}
	}

	@Override
	public View getViewById(int num) {
		// Looks each id up in the fragment's view once and caches the result. Before the view
		// exists, or after it is gone, the method returns null and caches nothing. An id that is
		// not found caches null, which counts as a miss, so it is searched again on the next call.
		Object obj2;
		if (viewCache == null) {
			viewCache = new HashMap();
		}
		Object obj = viewCache.get(num);
		if (obj == null) {
			View view = getView();
			if (view == null) {
				return null;
			}
			obj = view.findViewById(num);
			viewCache.put(num, obj);
			obj2 = obj;
		} else {
			obj2 = obj;
		}
		return (View) obj2;
	}

	@Override
	public void navigateBack() {
		// Back on the home screen opens the drawer instead of leaving the page.
		getDrawerController().openDrawer();
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		/**
		 * Builds a new fragment on every call; all state comes from the view model.
		 */
		public static HomeFragment newInstance() {
			return new HomeFragment();
		}
	}

	/**
	 * Data for one card, shared by minsue, dining and landmark entries. type is 1 for a landmark,
	 * 2 for dining and 3 for minsue, as set by the factory. addLandmarks reads type to pick the
	 * card texts, and InfoIconClickAction passes it with id to the detail page. The constructor
	 * rejects null for each string and list field.
	 */
	public static final class LandmarkInfo {
		public static final LandmarkInfoFactory factory = new LandmarkInfoFactory(null);
		private final int id;
		private final String name;
		private final String imagePath;
		private final String recentStopUid;
		private final List<SuggestRoute> suggestRouteList;
		private final int type;

		public LandmarkInfo(int id, String name, String imagePath, String recentStopUid, List<SuggestRoute> suggestRouteList, int type) {
			Intrinsics.checkParameterIsNotNull(name, "name");
			Intrinsics.checkParameterIsNotNull(imagePath, "imagePath");
			Intrinsics.checkParameterIsNotNull(recentStopUid, "recentStopUid");
			Intrinsics.checkParameterIsNotNull(suggestRouteList, "suggestRouteList");
			this.id = id;
			this.name = name;
			this.imagePath = imagePath;
			this.recentStopUid = recentStopUid;
			this.suggestRouteList = suggestRouteList;
			this.type = type;
		}

		public final int getId() {
			return id;
		}

		public final String getImagePath() {
			return imagePath;
		}

		public final String getName() {
			return name;
		}

		public final List<SuggestRoute> getSuggestRouteList() {
			return suggestRouteList;
		}

		public final int getType() {
			return type;
		}

		@Override
		public boolean equals(Object obj) {
			// Equal when the object is the same one or all six fields match.
			if (this != obj) {
				if (obj instanceof LandmarkInfo) {
					LandmarkInfo info = (LandmarkInfo) obj;
					if (id == info.id && Intrinsics.areEqual(name, info.name) && Intrinsics.areEqual(imagePath, info.imagePath) && Intrinsics.areEqual(recentStopUid, info.recentStopUid) && Intrinsics.areEqual(suggestRouteList, info.suggestRouteList) && type == info.type) {
						return true;
					}
				}
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			int hashCode5;
			// Combines the six fields in field order with multiplier 31, so objects that are equal
			// by equals get equal codes.
			int i = id * 31;
			String str = name;
			int i2 = 0;
			if (str != null) {
				hashCode5 = str.hashCode();
			} else {
				hashCode5 = 0;
			}
			int i3 = (i + hashCode5) * 31;
			String str2 = imagePath;
			int hashCode2 = (i3 + (str2 != null ? str2.hashCode() : 0)) * 31;
			String str3 = recentStopUid;
			int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
			List<SuggestRoute> list = suggestRouteList;
			if (list != null) {
				i2 = list.hashCode();
			}
			return ((hashCode3 + i2) * 31) + type;
		}

		@Override
		public String toString() {
			return "Info(id=" + id + ", name=" + name + ", imagePath=" + imagePath + ", recentStopUid=" + recentStopUid + ", suggestRouteList=" + suggestRouteList + ", type=" + type + ")";
		}

		public static final class LandmarkInfoFactory {
			public LandmarkInfoFactory(DefaultConstructorMarker marker) {
				this();
			}

			/**
			 * Each factory method fills gaps with defaults so the constructor's non-null checks
			 * pass: a missing id becomes 0, a missing string becomes an empty string, and a
			 * missing route list becomes an empty list. fromLandmark tags its result as type 1.
			 */
			public final LandmarkInfo fromLandmark(Landmark landmark) {
				Intrinsics.checkParameterIsNotNull(landmark, "data");
				Integer landmarkId = landmark.getLandmarkId();
				int intValue = landmarkId != null ? landmarkId.intValue() : 0;
				String name = landmark.getName();
				if (name == null) {
					name = "";
				}
				String imagePath = landmark.getImagePath();
				if (imagePath == null) {
					imagePath = "";
				}
				String recentStopUid = landmark.getRecentStopUid();
				if (recentStopUid == null) {
					recentStopUid = "";
				}
				List<SuggestRoute> suggestRoutes = landmark.getSuggestRouteList();
				if (suggestRoutes == null) {
					suggestRoutes = CollectionsKt.emptyList();
				}
				return new LandmarkInfo(intValue, name, imagePath, recentStopUid, suggestRoutes, 1);
			}

			public final LandmarkInfo fromDining(Dining dining) {
				Intrinsics.checkParameterIsNotNull(dining, "data");
				// The dining id is read as a primitive int, so no default is applied; the result
				// is tagged type 2.
				int diningId = dining.getDiningId();
				String name = dining.getName();
				if (name == null) {
					name = "";
				}
				String imagePath = dining.getImagePath();
				if (imagePath == null) {
					imagePath = "";
				}
				String recentStopUid = dining.getRecentStopUid();
				if (recentStopUid == null) {
					recentStopUid = "";
				}
				List<SuggestRoute> suggestRoutes = dining.getSuggestRouteList();
				if (suggestRoutes == null) {
					suggestRoutes = CollectionsKt.emptyList();
				}
				return new LandmarkInfo(diningId, name, imagePath, recentStopUid, suggestRoutes, 2);
			}

			public final LandmarkInfo fromMinsue(Minsue minsue) {
				Intrinsics.checkParameterIsNotNull(minsue, "data");
				// A missing minsue id becomes 0, and the result is tagged type 3.
				Integer minsueId = minsue.getMinsueId();
				int intValue = minsueId != null ? minsueId.intValue() : 0;
				String name = minsue.getName();
				if (name == null) {
					name = "";
				}
				String imagePath = minsue.getImagePath();
				if (imagePath == null) {
					imagePath = "";
				}
				String recentStopUid = minsue.getRecentStopUid();
				if (recentStopUid == null) {
					recentStopUid = "";
				}
				List<SuggestRoute> suggestRoutes = minsue.getSuggestRouteList();
				if (suggestRoutes == null) {
					suggestRoutes = CollectionsKt.emptyList();
				}
				return new LandmarkInfo(intValue, name, imagePath, recentStopUid, suggestRoutes, 3);
			}

			private LandmarkInfoFactory() {
			}
		}
	}

	/**
	 * Set in onMapReady and cleared in onDestroyView; it is null whenever no usable map is
	 * attached.
	 */
	private GoogleMap map;
	/**
	 * Created on the first lookup in getViewById; it maps view ids to the views found for them.
	 */
	private HashMap viewCache;
	public static final Companion Companion = new Companion(null);

	static {
		String simpleName = Companion.getClass().getSimpleName();
		Intrinsics.checkExpressionValueIsNotNull(simpleName, "this::class.java.simpleName");
	}

	/**
	 * The view model is not resolved here. It is looked up on first access through getViewModel.
	 */
	public HomeFragment() {
		viewModel = LazyKt.lazy(new ViewModelInjector(this, null, null));
	}
}
