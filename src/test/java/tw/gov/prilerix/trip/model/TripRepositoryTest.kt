package tw.gov.prilerix.trip.model

import android.app.Application
import android.location.Location
import android.preference.PreferenceManager
import com.google.android.gms.maps.model.LatLng
import com.google.gson.GsonBuilder
import org.altbeacon.beacon.Beacon
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import stub.TripServer
import tw.gov.prilerix.trip.api.TripApi
import tw.gov.prilerix.trip.custom.ResponseTypeAdapterFactory
import tw.gov.prilerix.trip.model2.Travel

/** TripRepository against the server stand-in, reached through the trip.server setting. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TripRepositoryTest {
    private lateinit var server: TripServer
    private lateinit var repository: TripRepository

    @Before
    fun setUp() {
        server = TripServer.start(0)
        System.setProperty("trip.server", "http://127.0.0.1:${server.port()}/")
        val api = Retrofit.Builder()
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().registerTypeAdapterFactory(ResponseTypeAdapterFactory()).create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(TripApi.server("https://api.example/LihoService/api_app/"))
            .build()
            .create(TripApi::class.java)
        val application = RuntimeEnvironment.getApplication()
        repository = TripRepository(api, PreferenceManager.getDefaultSharedPreferences(application), application)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("trip.server")
    }

    private fun loginAsBen() {
        repository.saveFacebookUser(JSONObject("""{"id":"10002","name":"Ben","email":"ben@example.com","picture":{"data":{"url":"https://example.com/ben.png"}}}"""))
        assertEquals(1, repository.loginWithFacebook().blockingGet().body()!!.res)
    }

    @Test
    fun loginRightAndWrongThenLogout() {
        repository.saveFacebookUser(JSONObject("""{"id":"999","name":"Nobody"}"""))
        assertEquals(0, repository.loginWithFacebook().blockingGet().body()!!.res)
        assertFalse(repository.isLoggedIn())

        loginAsBen()
        val user = repository.getUserInfo()
        assertEquals(2, user.id)
        assertEquals("Ben", user.name)
        assertTrue(user.token.isNotEmpty())

        repository.logout()
        assertEquals(0, repository.getUserInfo().id)
    }

    @Test
    fun placesListedNearTheLastLocation() {
        repository.saveLocation(Location("gps").apply { latitude = 22.9904; longitude = 120.2042 })
        val first = repository.getRouteStatus(1).blockingGet().body()!!.sessionList!![0]
        assertEquals("Confucius Temple", first.name)
        assertEquals(1, first.isAround)
    }

    @Test
    fun reminderSetThenQueriedThenMetAtItsBeacon() {
        loginAsBen()
        val set = repository.addRouteCollection(null, "Chihkan Tower", LatLng(22.9973, 120.2026), "1 Station - Anping").blockingGet()
        assertEquals(0, set.body()!!.resCode)
        assertEquals(listOf(103), repository.getReminder().blockingGet().body()!!.busStopList!!.map { it.stopId })

        repository.setBeacon(Beacon.Builder().setId1("B01BCFC0-8F4B-11E5-A837-0821A8FF9A66").setId2("1").setId3("103").build())
        val reply = repository.getNearbyBeacons().blockingGet().body()!!
        assertEquals(1, reply.status)
        assertEquals(1, reply.reminderFlag)
        assertEquals(1, reply.arrived)
        assertEquals("Chihkan Tower", reply.reminderMessage)
        assertEquals(1, reply.landmarkFlag)
        assertEquals(11, reply.landmarkId)
        assertEquals(0, reply.wrongBusFlag)
        assertTrue(repository.getReminder().blockingGet().body()!!.busStopList!!.isEmpty())

        repository.clearBeacon()
        assertEquals(0, repository.getNearbyBeacons().blockingGet().body()!!.status)
    }

    @Test
    fun routePlanParsedAndTheTwoRouteExceptions() {
        val station = LatLng(22.9971, 120.2127)
        val plans = repository.getRouteNavigation(station, LatLng(23.0016, 120.1607)).blockingFirst()
        assertTrue(plans.isNotEmpty())
        assertEquals(listOf("walk", "bus", "walk"), plans[0].transType)
        assertEquals(5, plans[0].plan.size)
        assertTrue(plans[0].time > 10)

        repository.getRouteNavigation(station, LatLng(22.9975, 120.2130)).test().await()
            .assertError(TripRepository.EmptyRouteException::class.java)
        repository.getRouteNavigation(station, LatLng(25.0330, 121.5654)).test().await()
            .assertError(TripRepository.RouteNotFoundException::class.java)
    }

    @Test
    fun storedLanguageTripAndLocation() {
        assertEquals(java.util.Locale.getDefault().language, repository.getLanguage())
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("language", "ja").apply()
        assertEquals("ja", repository.getLanguage())

        assertEquals(LatLng(0.0, 0.0), repository.getLastLocation())
        repository.saveLocation(Location("gps").apply { latitude = 22.99; longitude = 120.2 })
        repository.saveLocation(null)
        assertEquals(LatLng(22.99, 120.2), repository.getLastLocation())

        repository.setTravelStart(null, repository.getLastLocation(), true)
        repository.setTravelEnd(Travel.Name("赤崁樓", "赤崁楼", "Chihkan Tower"), LatLng(22.9975, 120.2025))
        val travel = repository.getTravel()!!
        assertTrue(travel.isStartCurrentLocation)
        assertFalse(travel.isEndCurrentLocation)
        assertEquals(LatLng(22.99, 120.2), travel.startLatLng)
        assertEquals("Chihkan Tower", travel.endName!!.en)
        assertEquals(LatLng(22.9975, 120.2025), travel.endLatLng)
    }
}
