package com.cylanix.container

import android.content.Context
import android.location.LocationManager
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import api.ApiConfig
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationError
import com.cylanix.libs.location.domain.models.GeolocationEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The geolocation SDK as the page drives it (D3): the location enforcer plug-in hands the page's session to the
 * SDK and starts a location check; the SDK's manual flow checks location services, then the location permissions,
 * and a failed check comes back through the enforcer to the page as a location-failure event.
 */
@RunWith(RobolectricTestRunner::class)
class GeolocationTest {

    private lateinit var web: WebView
    private val topic = "cylanix/fnv-container/location-enforcer"

    @After
    fun stop() = stopContainer()

    @Before
    fun start() {
        web = launchWebView()
    }

    /** The page signs in and asks for a location check; returns the JavaScript that reports its failure. */
    private fun checkLocation(): String {
        val answer = sendPageMessage(web, topic, "setSession",
            "{\"userId\":\"u1\",\"userAuthToken\":\"token-1\",\"sessionId\":\"s1\"}", "s", tries = 100)
        assertTrue(answer, answer.startsWith("coreWebView.private.resolvePromise(\"s\", true"))
        return sendPageMessage(web, topic, "startGeolocation", "{\"reason\":\"bet\"}", "g", tries = 100, expected = "GEOLOCATION_LOCATION_FAILURE")
    }

    /** The error of the enforcer's latest event. */
    private fun lastError(): Any? {
        val event = GlobalContext.get().get<ApiConfig>().locationState.replayCache.last().state.event
        return (event as GeolocationEvent.GeolocationFailure.LocationFailure).geolocationError
    }

    private fun locationServices(on: Boolean) {
        val application: ContainerApplication = ApplicationProvider.getApplicationContext()
        shadowOf(application.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(on)
    }

    @Test
    fun locationCheckWithoutPermissionsReachesThePageAsAFailure() {
        locationServices(on = true)
        val js = checkLocation()
        assertTrue(js, js.startsWith("window.dispatchEvent(new CustomEvent(\"GEOLOCATION_LOCATION_FAILURE\""))
        assertTrue(js, js.contains("\"region\":\"NJ\""))
        assertEquals(GeolocationError.LocationPermissions, lastError())
    }

    @Test
    fun locationServicesAreCheckedBeforePermissions() {
        locationServices(on = false)
        checkLocation()
        assertEquals(GeolocationError.NoLocationServices, lastError())
    }
}
