package tw.gov.prilerix.trip.model

import android.app.Application
import android.content.SharedPreferences
import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import io.reactivex.Flowable
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.MediaType
import okhttp3.RequestBody
import org.altbeacon.beacon.Beacon
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response
import tw.gov.prilerix.trip.api.TripApi
import tw.gov.prilerix.trip.model2.AppIndexRequest
import tw.gov.prilerix.trip.model2.AppIndexResponse
import tw.gov.prilerix.trip.model2.BeaconResponse
import tw.gov.prilerix.trip.model2.BusTimeRequest
import tw.gov.prilerix.trip.model2.BusTimeResponse
import tw.gov.prilerix.trip.model2.ChangePasswordRequest
import tw.gov.prilerix.trip.model2.ChangePasswordResponse
import tw.gov.prilerix.trip.model2.CollectionRequest
import tw.gov.prilerix.trip.model2.CollectionResponse
import tw.gov.prilerix.trip.model2.CollectionSetRequest
import tw.gov.prilerix.trip.model2.DiningRequest
import tw.gov.prilerix.trip.model2.DiningResponse
import tw.gov.prilerix.trip.model2.EventRequest
import tw.gov.prilerix.trip.model2.EventResponse
import tw.gov.prilerix.trip.model2.ForgetPasswordRequest
import tw.gov.prilerix.trip.model2.ForgetPasswordResponse
import tw.gov.prilerix.trip.model2.LandmarkRequest
import tw.gov.prilerix.trip.model2.LandmarkResponse
import tw.gov.prilerix.trip.model2.LocationItemList
import tw.gov.prilerix.trip.model2.LocationRequest
import tw.gov.prilerix.trip.model2.LoginRequest
import tw.gov.prilerix.trip.model2.LoginResponse
import tw.gov.prilerix.trip.model2.MinsueRequest
import tw.gov.prilerix.trip.model2.MinsueResponse
import tw.gov.prilerix.trip.model2.ReminderRequest
import tw.gov.prilerix.trip.model2.ReminderResponse
import tw.gov.prilerix.trip.model2.ReminderSetRequest
import tw.gov.prilerix.trip.model2.ReminderSetResponse
import tw.gov.prilerix.trip.model2.RouteCollectionRequest
import tw.gov.prilerix.trip.model2.RouteCollectionResponse
import tw.gov.prilerix.trip.model2.RouteCollectionSetRequest
import tw.gov.prilerix.trip.model2.RouteIndexRequest
import tw.gov.prilerix.trip.model2.RouteIndexResponse
import tw.gov.prilerix.trip.model2.RouteListRequest
import tw.gov.prilerix.trip.model2.RouteListResponse
import tw.gov.prilerix.trip.model2.RouteNavigationItemList
import tw.gov.prilerix.trip.model2.SessionListRequest
import tw.gov.prilerix.trip.model2.SessionListResponse
import tw.gov.prilerix.trip.model2.SignupRequest
import tw.gov.prilerix.trip.model2.SignupResponse
import tw.gov.prilerix.trip.model2.StopInfoRequest
import tw.gov.prilerix.trip.model2.StopInfoResponse
import tw.gov.prilerix.trip.model2.Travel
import tw.gov.prilerix.trip.model2.UserInfo

/**
 * The way to the server (TripApi) and to the state kept in the given SharedPreferences: the
 * logged-in user, the device's ANDROID_ID, the nearest beacon, the last location, the trip and the
 * language. Requests are filled from that state; an absent value is sent as "" or 0.
 */
class TripRepository(
    private val api: TripApi,
    private val preferences: SharedPreferences,
    application: Application
) {
    /** The route planner joins the two points by no route. */
    class RouteNotFoundException : Exception()

    /** The route planner gives no route because the two points are within walking distance. */
    class EmptyRouteException : Exception()

    private val gson = Gson()

    private val userId get() = getUserInfo().id
    private val token get() = getUserInfo().token
    private val lat get() = preferences.getString("lat", "0")
    private val lng get() = preferences.getString("lng", "0")
    private val majorId get() = preferences.getString("majorId", "")
    private val minorId get() = preferences.getString("minorId", "")
    private val deviceId get() = preferences.getString("deviceId", "")

    // ---- user

    /** The logged-in user; id 0 when logged out. */
    fun getUserInfo(): UserInfo =
        preferences.getString("user", null)?.let { gson.fromJson(it, UserInfo::class.java) }
            ?: UserInfo(0, "", null, null, null, null, 0)

    fun isLoggedIn() = getUserInfo().id != 0

    fun logout() {
        preferences.edit().remove("user").remove("facebookUser").apply()
    }

    /** Keeps the Facebook profile (id, name, email, picture) that loginWithFacebook sends. */
    fun saveFacebookUser(json: JSONObject) {
        preferences.edit().putString("facebookUser", json.toString()).apply()
    }

    /** Logs in with the saved Facebook profile (type 2; 1 is an email account); res 1 keeps the user. */
    fun loginWithFacebook(): Single<Response<LoginResponse>> {
        val profile = JSONObject(preferences.getString("facebookUser", null) ?: "{}")
        val id = profile.optString("id")
        val name = profile.optString("name")
        val email = profile.optString("email")
        val picture = profile.optJSONObject("picture")?.optJSONObject("data")?.optString("url")
        return api.login(
            LoginRequest(id, 1, deviceId, email, null, getLanguage(), lat, lng, picture, "", "", 2, name, majorId, minorId)
        ).doOnSuccess {
            val body = it.body()
            if (body?.res == 1) {
                val user = UserInfo(body.userId ?: 0, body.token ?: "", name, email, picture, id, 2)
                preferences.edit().putString("user", gson.toJson(user)).apply()
            }
        }
    }

    fun requestPasswordReset(email: String): Single<Response<ForgetPasswordResponse>> =
        api.forgetPassword(ForgetPasswordRequest(email))

    // ---- device state

    fun saveAndroidId(id: String?) {
        preferences.edit().putString("deviceId", id).apply()
    }

    /** Keeps the beacon's major and minor. */
    fun setBeacon(beacon: Beacon) {
        preferences.edit()
            .putString("majorId", beacon.id2.toString())
            .putString("minorId", beacon.id3.toString())
            .apply()
    }

    fun clearBeacon() {
        preferences.edit().remove("majorId").remove("minorId").apply()
    }

    /** A null location leaves the last one in place. */
    fun saveLocation(location: Location?) {
        location ?: return
        preferences.edit()
            .putString("lat", location.latitude.toString())
            .putString("lng", location.longitude.toString())
            .apply()
    }

    /** The last location saved, 0,0 before any. */
    fun getLastLocation() = LatLng(lat!!.toDouble(), lng!!.toDouble())

    /** The stored "language" preference; the system's language while it is empty. */
    fun getLanguage(): String =
        preferences.getString("language", "").takeUnless { it.isNullOrEmpty() } ?: Locale.getDefault().language

    // ---- trip

    fun getTravel(): Travel? = preferences.getString("travel", null)?.let { gson.fromJson(it, Travel::class.java) }

    fun setTravelStart(name: Travel.Name? = null, latLng: LatLng, isCurrentLocation: Boolean = false) {
        val travel = getTravel() ?: Travel()
        saveTravel(travel.copy(isCurrentLocation, travel.isEndCurrentLocation, name, travel.endName,
            Travel.Coordinate(latLng.latitude, latLng.longitude), travel.endCoordinate, travel.collectionId))
    }

    fun setTravelEnd(name: Travel.Name? = null, latLng: LatLng, isCurrentLocation: Boolean = false) {
        val travel = getTravel() ?: Travel()
        saveTravel(travel.copy(travel.isStartCurrentLocation, isCurrentLocation, travel.startName, name,
            travel.startCoordinate, Travel.Coordinate(latLng.latitude, latLng.longitude), travel.collectionId))
    }

    private fun saveTravel(travel: Travel) {
        preferences.edit().putString("travel", gson.toJson(travel)).apply()
    }

    // ---- server

    fun getNearbyBeacons(): Single<Response<BeaconResponse>> =
        api.queryLocation(LocationRequest(userId, token, getLanguage(), 1, lng, lat, "", deviceId, majorId, minorId))

    /** Places of the type (session_list). */
    fun getRouteStatus(type: Int): Single<Response<SessionListResponse>> =
        api.querySessionList(SessionListRequest(userId, token, getLanguage(), 1, lng, lat, type, majorId, minorId))

    fun searchLandmarks(keyword: String): Single<Response<LocationItemList>> =
        TripApi.TripApiDefaults.`searchLocation$default`(api, null, keyword, 1, null)

    /** Places near the point. */
    fun getRouteIndex(latLng: LatLng): Flowable<RouteIndexResponse> =
        api.queryRouteIndex(
            RouteIndexRequest(userId, token, getLanguage(), 1, latLng.longitude.toString(), latLng.latitude.toString())
        ).body().toFlowable()

    /** Route plans from start to end, leaving now. */
    fun getRouteNavigation(start: LatLng, end: LatLng): Flowable<RouteNavigationItemList> {
        val now = Date()
        return TripApi.TripApiDefaults.`queryRoute$default`(
            api, null, part(start.latitude), part(start.longitude), part(end.latitude), part(end.longitude),
            part(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now)), part(SimpleDateFormat("HH:mm", Locale.US).format(now)),
            part(0), part(getLanguage()), 1, null
        ).map {
            val plans = gson.fromJson(it, RouteNavigationItemList::class.java) ?: throw RouteNotFoundException()
            if (plans.isEmpty()) throw EmptyRouteException()
            plans
        }.toFlowable()
    }

    private fun part(value: Any) = RequestBody.create(MediaType.get("text/plain; charset=UTF-8"), value.toString())

    /** The user's saved trips. */
    fun getRouteCollection(): Single<RouteCollectionResponse> =
        api.queryRouteCollection(RouteCollectionRequest(1, getLanguage(), lat, lng, token, userId)).body()

    /** Removes the saved trip, then answers the saved trips. */
    fun setRouteCollection(collectionId: Int): Single<RouteCollectionResponse> =
        api.setRouteCollection(
            RouteCollectionSetRequest(null, null, null, null, null, null, null, null, null, null,
                1, 0, getLanguage(), lat, lng, token, userId, collectionId)
        ).flatMap { getRouteCollection() }

    /** Saves the trip's start and end, then answers the saved trips. */
    fun setRouteTravel(travel: Travel): Single<RouteCollectionResponse> {
        val start = travel.startCoordinate
        val end = travel.endCoordinate
        return api.setRouteCollection(
            RouteCollectionSetRequest(
                start?.lat?.toString(), start?.lng?.toString(), travel.startName?.en, travel.startName?.ja, travel.startName?.zh,
                end?.lat?.toString(), end?.lng?.toString(), travel.endName?.en, travel.endName?.ja, travel.endName?.zh,
                1, 1, getLanguage(), lat, lng, token, userId, null
            )
        ).flatMap { getRouteCollection() }
    }

    fun getReminder(): Single<Response<ReminderResponse>> =
        api.queryReminder(ReminderRequest(userId, token, getLanguage(), 1, lng, lat, majorId, minorId))

    /** Sets an arrival reminder for the stop (reminder_set). */
    fun addRouteCollection(stopId: Int?, stopName: String, latLng: LatLng, routeName: String): Single<Response<ReminderSetResponse>> =
        api.setReminder(
            ReminderSetRequest(userId, token, getLanguage(), 1, latLng.longitude.toString(), latLng.latitude.toString(),
                stopId, 1, majorId, minorId, stopName, routeName)
        )

    fun deleteReminder(stopId: Int, stopName: String? = null): Single<Response<ReminderSetResponse>> =
        api.setReminder(ReminderSetRequest(userId, token, getLanguage(), 1, lng, lat, stopId, 0, majorId, minorId, stopName, null))

    /** The body of a successful reply, else an HttpException. */
    private fun <T> Single<Response<T>>.body(): Single<T> = map { it.body() ?: throw HttpException(it) }

    // ---- app shell: Home and the language switch

    /** Home's data (app_index): the stop nearest to the last location, its next bus, the places around. */
    fun getAppIndex(): Single<Response<AppIndexResponse>> =
        api.queryAppIndex(AppIndexRequest(userId, token, getLanguage(), 1, lng, lat, null, majorId, minorId))

    /** Keeps the locale's language and country, which the application and MainActivity apply at start. */
    fun setLanguage(locale: Locale) {
        preferences.edit().putString("language", locale.language).putString("country", locale.country).apply()
    }

    /** The trip with its start and end swapped; no trip stays none. */
    fun swapTravel() {
        val travel = getTravel() ?: return
        saveTravel(travel.copy(travel.isEndCurrentLocation, travel.isStartCurrentLocation, travel.endName, travel.startName,
            travel.endCoordinate, travel.startCoordinate, travel.collectionId))
    }

    // ---- buses

    /** Every route, one entry per direction (route_list, routeId 0). */
    fun getRouteList(): Single<Response<RouteListResponse>> =
        api.queryRouteList(RouteListRequest(userId, token, getLanguage(), 1, lng, lat, 0, majorId, minorId))

    /** The route's directions with their stops and times, and the landmarks along it (bustime). */
    fun getBusTime(routeId: Int): Single<Response<BusTimeResponse>> =
        api.queryBusTime(BusTimeRequest(userId, token, getLanguage(), 1, lng, lat, routeId, majorId, minorId))

    /** The stop with its next bus and the places near it (stop_info). */
    fun getStopInfo(stopId: Int): Single<Response<StopInfoResponse>> =
        api.queryStopInfo(StopInfoRequest(1, getLanguage(), lat, lng, stopId, token, userId))

    // ---- favourites

    /** The user's saved places (collection). */
    fun getCollection(): Single<CollectionResponse> =
        api.queryCollection(CollectionRequest(userId, token, getLanguage(), 1, lng, lat, majorId, minorId)).body()

    /** Saves (insert 1) or removes (insert 0) the place of the type and id (collection_set). */
    fun setCollection(sectionType: Int, sectionId: Int, insert: Int): Single<Response<Any>> =
        api.setCollection(CollectionSetRequest(userId, token, getLanguage(), 1, lng, lat, sectionType, sectionId, insert, majorId, minorId))

    // ---- places

    fun getLandmark(id: Int): Single<Response<LandmarkResponse>> =
        api.queryLandmark(LandmarkRequest(userId, token, getLanguage(), 1, lng, lat, id, majorId, minorId))

    fun getDining(id: Int): Single<Response<DiningResponse>> =
        api.queryDining(DiningRequest(userId, token, getLanguage(), 1, lng, lat, id, majorId, minorId))

    /** Lodging. */
    fun getMinsue(id: Int): Single<Response<MinsueResponse>> =
        api.queryMinsue(MinsueRequest(userId, token, getLanguage(), 1, lng, lat, id, majorId!!, minorId!!))

    fun getEvent(id: Int): Single<Response<EventResponse>> =
        api.queryEvent(EventRequest(userId, token, getLanguage(), 1, lng, lat, id, majorId, minorId))

    // ---- email accounts (pwd as the screens send it)

    /** Logs in with an email account (type 1); res 1 keeps the user, loginType 1, named by the email. */
    fun loginWithEmail(email: String, pwd: String): Single<Response<LoginResponse>> =
        api.login(LoginRequest("", 1, deviceId, email, null, getLanguage(), lat, lng, null, pwd, "", 1, email, majorId, minorId))
            .doOnSuccess {
                val body = it.body()
                if (body?.res == 1) {
                    val user = UserInfo(body.userId ?: 0, body.token ?: "", email, email, null, null, 1)
                    preferences.edit().putString("user", gson.toJson(user)).apply()
                }
            }

    fun signup(email: String, pwd: String): Single<Response<SignupResponse>> =
        api.signup(SignupRequest("", pwd, 1, 1, "", getLanguage(), null, deviceId, email, null, majorId, minorId))

    /** Sets the logged-in user's password. */
    fun changePassword(pwd: String): Single<Response<ChangePasswordResponse>> =
        api.changePassword(ChangePasswordRequest(userId, token, getLanguage(), 1, lng, lat, pwd, majorId, minorId))
}
