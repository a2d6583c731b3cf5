/*
 * Declares the trip backend's Retrofit endpoints as RxJava Singles, plus a helper that can
 * redirect absolute endpoint URLs to another server. Most calls POST a request model as the body
 * to a path relative to the Retrofit base URL and wrap the reply in Response, so the caller reads
 * the status and body itself. Route planning and keyword search take an absolute URL instead.
 * TripApiDefaults fills that URL with a fixed endpoint passed through server() when the caller's
 * mask marks it as omitted.
 */
package tw.gov.prilerix.trip.api;

import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

import tw.gov.prilerix.trip.model2.AppIndexRequest;
import tw.gov.prilerix.trip.model2.AppIndexResponse;
import tw.gov.prilerix.trip.model2.BusTimeRequest;
import tw.gov.prilerix.trip.model2.BusTimeResponse;
import tw.gov.prilerix.trip.model2.BeaconResponse;
import tw.gov.prilerix.trip.model2.ChangePasswordRequest;
import tw.gov.prilerix.trip.model2.ChangePasswordResponse;
import tw.gov.prilerix.trip.model2.CollectionRequest;
import tw.gov.prilerix.trip.model2.CollectionResponse;
import tw.gov.prilerix.trip.model2.CollectionSetRequest;
import tw.gov.prilerix.trip.model2.DiningRequest;
import tw.gov.prilerix.trip.model2.DiningResponse;
import tw.gov.prilerix.trip.model2.EventRequest;
import tw.gov.prilerix.trip.model2.EventResponse;
import tw.gov.prilerix.trip.model2.ForgetPasswordRequest;
import tw.gov.prilerix.trip.model2.ForgetPasswordResponse;
import tw.gov.prilerix.trip.model2.LandmarkRequest;
import tw.gov.prilerix.trip.model2.LandmarkResponse;
import tw.gov.prilerix.trip.model2.LocationItemList;
import tw.gov.prilerix.trip.model2.LocationRequest;
import tw.gov.prilerix.trip.model2.LoginRequest;
import tw.gov.prilerix.trip.model2.LoginResponse;
import tw.gov.prilerix.trip.model2.MinsueRequest;
import tw.gov.prilerix.trip.model2.MinsueResponse;
import tw.gov.prilerix.trip.model2.ReminderRequest;
import tw.gov.prilerix.trip.model2.ReminderResponse;
import tw.gov.prilerix.trip.model2.ReminderSetRequest;
import tw.gov.prilerix.trip.model2.ReminderSetResponse;
import tw.gov.prilerix.trip.model2.RouteCollectionRequest;
import tw.gov.prilerix.trip.model2.RouteCollectionResponse;
import tw.gov.prilerix.trip.model2.RouteCollectionSetRequest;
import tw.gov.prilerix.trip.model2.RouteCollectionSetResponse;
import tw.gov.prilerix.trip.model2.RouteIndexRequest;
import tw.gov.prilerix.trip.model2.RouteIndexResponse;
import tw.gov.prilerix.trip.model2.RouteListRequest;
import tw.gov.prilerix.trip.model2.RouteListResponse;
import tw.gov.prilerix.trip.model2.SessionListRequest;
import tw.gov.prilerix.trip.model2.SessionListResponse;
import tw.gov.prilerix.trip.model2.SignupRequest;
import tw.gov.prilerix.trip.model2.SignupResponse;
import tw.gov.prilerix.trip.model2.StopInfoRequest;
import tw.gov.prilerix.trip.model2.StopInfoResponse;

/**
 * Each Response-wrapped Single emits the HTTP reply even for a non-2xx status, so callers must
 * check isSuccessful before reading the body.
 */
public interface TripApi {

    /**
     * 註冊
     */
    @POST("signup")
    Single<Response<SignupResponse>> signup(@Body SignupRequest param);

    /**
     * 登入
     */
    @POST("login")
    Single<Response<LoginResponse>> login(@Body LoginRequest param);

    /**
     * 忘記密碼
     */
    @POST("forget_pwd")
    Single<Response<ForgetPasswordResponse>> forgetPassword(@Body ForgetPasswordRequest param);

    /**
     * 變更密碼
     */
    @POST("change_pwd")
    Single<Response<ChangePasswordResponse>> changePassword(@Body ChangePasswordRequest param);

    /**
     * 首頁主選單
     */
    @POST("app_index")
    Single<Response<AppIndexResponse>> queryAppIndex(@Body AppIndexRequest param);

    /**
     * 路線規劃
     */
    @Multipart
    @POST
    Single<String> queryRoute(
            @Url String baseUrl,
            @Part("SLat") RequestBody startPositionLat,
            @Part("SLon") RequestBody startPositionLon,
            @Part("ELat") RequestBody endPositionLat,
            @Part("ELon") RequestBody endPositionLon,
            @Part("setDay") RequestBody setDate,
            @Part("setTime") RequestBody setTime,
            @Part("type") RequestBody type,
            @Part("Lang") RequestBody lang
    );

    /**
     * 路線索引(route_index)
     */
    @POST("route_index")
    Single<Response<RouteIndexResponse>> queryRouteIndex(@Body RouteIndexRequest param);

    /**
     * 班次圖資(session_list)
     */
    @POST("session_list")
    Single<Response<SessionListResponse>> querySessionList(@Body SessionListRequest param);

    /**
     * 站牌資訊(stop_info)
     */
    @POST("stop_info")
    Single<Response<StopInfoResponse>> queryStopInfo(@Body StopInfoRequest param);

    /**
     * 路線列表(route_list)
     */
    @POST("route_list")
    Single<Response<RouteListResponse>> queryRouteList(@Body RouteListRequest param);

    /**
     * 位置
     */
    @POST("location")
    Single<Response<BeaconResponse>> queryLocation(@Body LocationRequest param);

    /**
     * 搜尋地圖資源
     */
    @GET
    Single<Response<LocationItemList>> searchLocation(
            @Url String baseUrl,
            @retrofit2.http.Query("keyword") String keyword
    );

    /**
     * 餐廳
     */
    @POST("dining")
    Single<Response<DiningResponse>> queryDining(@Body DiningRequest param);

    /**
     * 景點
     */
    @POST("landmark")
    Single<Response<LandmarkResponse>> queryLandmark(@Body LandmarkRequest param);

    /**
     * 活動
     */
    @POST("event")
    Single<Response<EventResponse>> queryEvent(@Body EventRequest param);

    /**
     * Posts a MinsueRequest to the minsue path and emits the Response, in the same way as the
     * other POST endpoints.
     */
    @POST("minsue")
    Single<Response<MinsueResponse>> queryMinsue(@Body MinsueRequest param);

    /**
     * 收藏功能-我的收藏
     */
    @POST("collection")
    Single<Response<CollectionResponse>> queryCollection(@Body CollectionRequest param);

    /**
     * 收藏功能-收藏設定
     */
    @POST("collection_set")
    Single<Response<Object>> setCollection(@Body CollectionSetRequest param);

    /**
     * 路線收藏
     */
    @POST("routeCollection")
    Single<Response<RouteCollectionResponse>> queryRouteCollection(@Body RouteCollectionRequest param);

    /**
     * 路線收藏設定
     */
    @POST("routeCollection_set")
    Single<Response<RouteCollectionSetResponse>> setRouteCollection(@Body RouteCollectionSetRequest param);

    /**
     * 通知設定
     */
    @POST("reminder")
    Single<Response<ReminderResponse>> queryReminder(@Body ReminderRequest param);

    /**
     * 通知設定狀態
     */
    @POST("reminder_set")
    Single<Response<ReminderSetResponse>> setReminder(@Body ReminderSetRequest param);

    /**
     * 公車時間
     */
    @POST("bustime")
    Single<Response<BusTimeResponse>> queryBusTime(@Body BusTimeRequest param);

    /**
     * The setting: with the JVM property trip.server (e.g. -Dtrip.server=http://127.0.0.1:8080/)
     * the api.example and bus.example addresses go to that server, paths kept; without it they
     * stay as written.
     */
    static String server(String url) {
        // The property is read on every call, so setting it later affects only URLs built after
        // that.
        String server = System.getProperty("trip.server");
        return server == null ? url : url.replaceFirst("^https://[^/]+/", server);
    }

    /**
     * Static forms of queryRoute and searchLocation with an optional URL: bit 1 of mask marks
     * baseUrl as omitted, and marker must be null.
     */
    final class TripApiDefaults {
        /**
         * Every RequestBody part is passed through as given. queryRoute posts the parts as
         * multipart fields and emits the reply body as a plain String, so an HTTP error status
         * reaches the caller as an error of the Single rather than as a Response.
         */
        public static Single<String> queryRouteWithDefaults(TripApi tripApi, String baseUrl, RequestBody startPositionLat, RequestBody startPositionLon, RequestBody endPositionLat, RequestBody endPositionLon, RequestBody setDate, RequestBody setTime, RequestBody type, RequestBody lang, int mask, Object marker) {
            // A non-null marker is refused before any defaulting, so no request is built.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: queryRoute");
            }
            // With mask 1, the baseUrl passed in is discarded even if it is non-null. With mask 0
            // it is used as is, and @Url lets it replace the Retrofit base URL entirely.
            if ((mask & 1) != 0) {
                // The default route-planning endpoint goes through server(), so the trip.server
                // property can redirect it.
                baseUrl = server("https://bus.example/BusAPI/API/TravelPlan.ashx");
            }
            return tripApi.queryRoute(baseUrl, startPositionLat, startPositionLon, endPositionLat, endPositionLon, setDate, setTime, type, lang);
        }

        /**
         * Same contract as queryRouteWithDefaults, for keyword search; keyword is sent as a query
         * parameter of a GET.
         */
        public static Single<Response<LocationItemList>> searchLocationWithDefaults(TripApi tripApi, String baseUrl, String keyword, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: searchLocation");
            }
            // Mask 1 swaps in the keyword endpoint, again through server().
            if ((mask & 1) != 0) {
                baseUrl = server("https://bus.example/BusAPI/API/keyword.ashx");
            }
            return tripApi.searchLocation(baseUrl, keyword);
        }
    }
}
