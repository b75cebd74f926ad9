package com.telrofen.welcome_sdk

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.location.Location
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import com.telrofen.welcome_sdk.listeners.OnboardingSessionListener
import com.telrofen.welcome_sdk.results.GeolocationResult
import com.telrofen.welcome_sdk.results.ResultCode
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Collections

/**
 * Geolocation capture: when the SDK opens an onboarding session (here the page's ID scan sets the SDK up on the
 * 127.0.0.1 server and opens one), it fetches the device's location, sends it to omni/add/geolocation and publishes
 * the GeolocationResult on the ResultBus. Robolectric has no Google Play services; the device with Huawei's services
 * (HMS Core installed) reads the platform's last known location through the location kit's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class GeolocationCaptureTest {

    private val server = SdkServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val results = Collections.synchronizedList(mutableListOf<GeolocationResult>())
    private val subscription = ResultBus.events().ofType(GeolocationResult::class.java).subscribe { results += it }

    @After
    fun stop() {
        subscription.dispose()
        server.stop()
        com.cylanix.container.stopContainer()
    }

    private fun sentGeolocations() = server.requests.filter { it.startsWith("/omni/add/geolocation ") }

    private fun installHuaweiServices() = shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        packageName = "com.huawei.hwid"
        applicationInfo = ApplicationInfo().apply { packageName = "com.huawei.hwid"; enabled = true }
    })

    @Test
    fun fetchedLocationIsSentAndSucceeds() {
        installHuaweiServices()
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 19.4326
            longitude = -99.1332
            accuracy = 12f
            time = System.currentTimeMillis()
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location)

        server.startSdk()
        idleUntil { results.isNotEmpty() }

        assertEquals(ResultCode.SUCCESS, results.single().resultCode)
        val sent = JSONObject(sentGeolocations().single().substringAfter(' '))
        assertEquals(19.4326, sent.getDouble("latitude"), 0.0)
        assertEquals(-99.1332, sent.getDouble("longitude"), 0.0)
        assertEquals(12.0, sent.getDouble("accuracy"), 0.0)
    }

    @Test
    fun withoutALocationNothingIsSentAndTheResultIsError() {
        // No location service on the device.
        server.startSdk()
        idleUntil { results.isNotEmpty() }
        assertEquals(ResultCode.ERROR, results.single().resultCode)

        // Huawei's services, but no last known location: the next session's capture ends the same way.
        installHuaweiServices()
        IncodeWelcome.getInstance().internalSetupOnboardingSession(SessionConfig.Builder().build(),
            object : OnboardingSessionListener {
                override fun onOnboardingSessionCreated(token: String?, interviewId: String?, region: String?) {}
            })
        idleUntil { results.size == 2 }
        assertEquals(ResultCode.ERROR, results[1].resultCode)
        assertTrue(sentGeolocations().isEmpty())
    }
}
