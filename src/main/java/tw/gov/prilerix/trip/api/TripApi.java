package tw.gov.prilerix.trip.api;

import i.a.k_2;

import k.e0;

import n.r;
import n.z.a;
import n.z.e_2;
import n.z.j_2;
import n.z.m_2;
import n.z.o;
import n.z.v;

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

public interface TripApi {

    /**
     * 註冊
     */
    @m_2("signup")
    k_2<r<SignupResponse>> signup(@a SignupRequest param);

    /**
     * 登入
     */
    @m_2("login")
    k_2<r<LoginResponse>> login(@a LoginRequest param);

    /**
     * 忘記密碼
     */
    @m_2("forget_pwd")
    k_2<r<ForgetPasswordResponse>> forgetPassword(@a ForgetPasswordRequest param);

    /**
     * 變更密碼
     */
    @m_2("change_pwd")
    k_2<r<ChangePasswordResponse>> changePassword(@a ChangePasswordRequest param);

    /**
     * 首頁主選單
     */
    @m_2("app_index")
    k_2<r<AppIndexResponse>> queryAppIndex(@a AppIndexRequest param);

    /**
     * 路線規劃
     */
    @j_2
    @m_2
    k_2<String> queryRoute(
            @v String baseUrl,
            @o("SLat") e0 startPositionLat,
            @o("SLon") e0 startPositionLon,
            @o("ELat") e0 endPositionLat,
            @o("ELon") e0 endPositionLon,
            @o("setDay") e0 setDate,
            @o("setTime") e0 setTime,
            @o("type") e0 type,
            @o("Lang") e0 lang
    );

    /**
     * 路線索引(route_index)
     */
    @m_2("route_index")
    k_2<r<RouteIndexResponse>> queryRouteIndex(@a RouteIndexRequest param);

    /**
     * 班次圖資(session_list)
     */
    @m_2("session_list")
    k_2<r<SessionListResponse>> querySessionList(@a SessionListRequest param);

    /**
     * 站牌資訊(stop_info)
     */
    @m_2("stop_info")
    k_2<r<StopInfoResponse>> queryStopInfo(@a StopInfoRequest param);

    /**
     * 路線列表(route_list)
     */
    @m_2("route_list")
    k_2<r<RouteListResponse>> queryRouteList(@a RouteListRequest param);

    /**
     * 位置
     */
    @m_2("location")
    k_2<r<BeaconResponse>> queryLocation(@a LocationRequest param);

    /**
     * 搜尋地圖資源
     */
    @e_2
    k_2<r<LocationItemList>> searchLocation(
            @v String baseUrl,
            @n.z.r("keyword") String keyword
    );

    /**
     * 餐廳
     */
    @m_2("dining")
    k_2<r<DiningResponse>> queryDining(@a DiningRequest param);

    /**
     * 景點
     */
    @m_2("landmark")
    k_2<r<LandmarkResponse>> queryLandmark(@a LandmarkRequest param);

    /**
     * 活動
     */
    @m_2("event")
    k_2<r<EventResponse>> queryEvent(@a EventRequest param);

    @m_2("minsue")
    k_2<r<MinsueResponse>> queryMinsue(@a MinsueRequest param);

    /**
     * 收藏功能-我的收藏
     */
    @m_2("collection")
    k_2<r<CollectionResponse>> queryCollection(@a CollectionRequest param);

    /**
     * 收藏功能-收藏設定
     */
    @m_2("collection_set")
    k_2<r<Object>> setCollection(@a CollectionSetRequest param);

    /**
     * 路線收藏
     */
    @m_2("routeCollection")
    k_2<r<RouteCollectionResponse>> queryRouteCollection(@a RouteCollectionRequest param);

    /**
     * 路線收藏設定
     */
    @m_2("routeCollection_set")
    k_2<r<RouteCollectionSetResponse>> setRouteCollection(@a RouteCollectionSetRequest param);

    /**
     * 通知設定
     */
    @m_2("reminder")
    k_2<r<ReminderResponse>> queryReminder(@a ReminderRequest param);

    /**
     * 通知設定狀態
     */
    @m_2("reminder_set")
    k_2<r<ReminderSetResponse>> setReminder(@a ReminderSetRequest param);

    /**
     * 公車時間
     */
    @m_2("bustime")
    k_2<r<BusTimeResponse>> queryBusTime(@a BusTimeRequest param);

    final class TripApiDefaults {
        public static k_2 queryRoute$default(TripApi tripApi, String baseUrl, e0 startPositionLat, e0 startPositionLon, e0 endPositionLat, e0 endPositionLon, e0 setDate, e0 setTime, e0 type, e0 lang, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: queryRoute");
            }
            if ((mask & 1) != 0) {
                baseUrl = "https://bus.example/BusAPI/API/TravelPlan.ashx";
            }
            return tripApi.queryRoute(baseUrl, startPositionLat, startPositionLon, endPositionLat, endPositionLon, setDate, setTime, type, lang);
        }

        public static k_2 searchLocation$default(TripApi tripApi, String baseUrl, String keyword, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: searchLocation");
            }
            if ((mask & 1) != 0) {
                baseUrl = "https://bus.example/BusAPI/API/keyword.ashx";
            }
            return tripApi.searchLocation(baseUrl, keyword);
        }
    }
}
