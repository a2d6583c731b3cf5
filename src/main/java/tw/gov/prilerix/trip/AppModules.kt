/*
 * Wires the app's shared objects into four Koin modules: beacon scanning, networking and storage,
 * the notification service, and the screen view models. Each single is built lazily on its first
 * lookup and then reused. Each get() resolves by type, so a definition may depend on one declared
 * later, as the Retrofit API does on the OkHttp client. View models receive their constructor
 * arguments through the same lookups.
 */
package tw.gov.prilerix.trip

import android.app.NotificationManager
import android.content.Context
import android.preference.PreferenceManager
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.BeaconParser
import org.altbeacon.beacon.Identifier
import org.altbeacon.beacon.Region
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import tw.gov.prilerix.trip.activity.main.MainPresenter
import tw.gov.prilerix.trip.activity.main.MainViewModel
import tw.gov.prilerix.trip.custom.ResponseTypeAdapterFactory
import tw.gov.prilerix.trip.login.LoginViewModel
import tw.gov.prilerix.trip.fragment.account.changepassword.ChangePasswordViewModel
import tw.gov.prilerix.trip.account.forgetpassword.ForgetPasswordViewModel
import tw.gov.prilerix.trip.fragment.account.login.LoginByEmailViewModel
import tw.gov.prilerix.trip.account.signup.SignUpEmailViewModel
import tw.gov.prilerix.trip.account.signup.SignUpViewModel
import tw.gov.prilerix.trip.arrival.ArrivalViewModel
import tw.gov.prilerix.trip.bus.route.BusRouteViewModel
import tw.gov.prilerix.trip.bus.detail.BusScheduleViewModel
import tw.gov.prilerix.trip.busstop.ReminderViewModel
import tw.gov.prilerix.trip.collection.RouteCollectionViewModel
import tw.gov.prilerix.trip.detail.DetailViewModel
import tw.gov.prilerix.trip.collection2.CollectionViewModel
import tw.gov.prilerix.trip.landmark.LandmarkListViewModel
import tw.gov.prilerix.trip.search.SearchViewModel
import tw.gov.prilerix.trip.search.map.MapPickerViewModel
import tw.gov.prilerix.trip.fragment.travel.TravelViewModel
import tw.gov.prilerix.trip.model.TripRepository
import tw.gov.prilerix.trip.api.TripApi
import tw.gov.prilerix.trip.utils.ConnectivityInterceptor

val beaconModule = module {
    // There is one manager per application, and the parser is appended to its existing list, so
    // scans also match this frame layout.
    single {
        val beaconManager = BeaconManager.getInstanceForApplication(androidApplication())
        beaconManager.beaconParsers += BeaconParser()
            .setBeaconLayout("m:0-3=4c000215,i:4-19,i:20-21,i:22-23,p:24-24")
        // AltBeacon takes these values in milliseconds. Each cycle scans for 5000 ms and then
        // waits 1000 ms, and the values are the same in foreground and background, so the scan
        // cadence does not change when the app is backgrounded.
        beaconManager.backgroundBetweenScanPeriod = 1000
        beaconManager.backgroundScanPeriod = 5000
        beaconManager.foregroundBetweenScanPeriod = 1000
        beaconManager.foregroundScanPeriod = 5000
        beaconManager
    }
    // The package name only serves as the region's unique key. The two null identifiers act as
    // wildcards, so any beacon carrying this first identifier matches.
    single {
        Region(
            androidApplication().packageName,
            Identifier.parse("B01BCFC0-8F4B-11E5-A837-0821A8FF9A66"),
            null, null
        )
    }
}

val networkModule = module {
    single {
        // Registering the custom adapter factory here means Retrofit's Gson converter, built from
        // this instance, applies it to every parsed body.
        GsonBuilder()
            .registerTypeAdapterFactory(ResponseTypeAdapterFactory())
            .create()
    }

    single {
        PreferenceManager.getDefaultSharedPreferences(androidApplication())
    }

    single {
        // Both get() calls are resolved by the constructor's parameter types, and the application
        // context is passed directly.
        TripRepository(get(), get(), androidApplication())
    }

    single {
        Retrofit.Builder()
            .addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create())
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(get()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(get())
            .baseUrl(TripApi.server("https://api.example/LihoService/api_app/"))
            .build()
            .create(TripApi::class.java)
    }

    single {
        OkHttpClient.Builder().also {
            // Application interceptors run in the order they are added, so the connectivity check
            // runs before the logging interceptor.
            it.addInterceptor(ConnectivityInterceptor(androidApplication()))
            it.writeTimeout(60, TimeUnit.SECONDS)
            it.readTimeout(60, TimeUnit.SECONDS)
            // callTimeout bounds the whole call, including redirects and retries, at 60 s,
            // separately from the per-phase timeouts.
            it.callTimeout(60, TimeUnit.SECONDS)
            it.connectTimeout(60, TimeUnit.SECONDS)
            // With level NONE, this interceptor logs nothing.
            it.addInterceptor(okhttp3.logging.HttpLoggingInterceptor().also { it.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE) })
            // Responses are cached on disk in the app's cache directory, up to 10 * 1024 * 1024 =
            // 10,485,760 bytes.
            it.cache(okhttp3.Cache(androidApplication().cacheDir, 10 * 1024 * 1024L))
        }.build()
    }
}

val notificationModule = module {
    single {
        // The cast to a non-null type throws if the service lookup returns null.
        androidApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
}

/**
 * Each viewModel entry is a factory scoped to the requesting owner's lifecycle. get() fills each
 * constructor argument by type, and SignUpEmailViewModel needs none.
 */
val featureModule = module {

    viewModel { MainPresenter(get()) }

    viewModel { DetailViewModel(get()) }
    viewModel { LoginViewModel(get()) }
    viewModel { MainViewModel(get()) }

    viewModel { LoginByEmailViewModel(get()) }

    viewModel { SignUpEmailViewModel() }
    viewModel { SignUpViewModel(get()) }

    viewModel { ForgetPasswordViewModel(get()) }
    viewModel { ChangePasswordViewModel(get()) }

    viewModel { RouteCollectionViewModel(get()) }
    viewModel { ReminderViewModel(get()) }

    viewModel { CollectionViewModel(get()) }
    viewModel { LandmarkListViewModel(get()) }
    viewModel { SearchViewModel(get()) }
    viewModel { BusRouteViewModel(get()) }

    viewModel { MapPickerViewModel(get()) }
    viewModel { TravelViewModel(get()) }
    viewModel { BusScheduleViewModel(get()) }
    viewModel { ArrivalViewModel(get()) }
}
