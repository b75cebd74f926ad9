package com.cylanix.container

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import api.ApiConfig
import app.geolocation.AdsRepository
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationError
import com.cylanix.libs.location.domain.models.GeolocationEvent
import com.cylanix.libs.location.errorlauncher.ui.GeolocationTroubleshooterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import java.time.Instant
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import locationapi.WalletBindingApi

/**
 * The geolocation SDK as the page drives it: the location enforcer plug-in hands the page's session to the
 * SDK and starts a location check; the SDK's manual flow checks the session, location services, then the location
 * permissions, and a failed check comes back through the enforcer to the page as a location-failure event. Past those
 * checks the stored location doc answers, else the geolocation server (a [LocalApi] here) gives a licence and, for
 * the GeoComply client's geopacket, a location doc: passed with its token, or rejected with its troubleshooters,
 * which the troubleshooter screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class GeolocationTest {

    private lateinit var web: WebView
    private val topic = "cylanix/fnv-container/location-enforcer"
    private val application: ContainerApplication get() = ApplicationProvider.getApplicationContext()

    @After
    fun stop() = stopContainer()

    @Before
    fun start() {
        web = launchWebView()
    }

    /** The geolocation module's event-sender binding gives the location enforcer's event sender. */
    @Test
    fun eventSenderBindingGivesTheLocationEventSender() {
        assertTrue(GlobalContext.get().get<WalletBindingApi>() is AdsRepository)
    }

    private fun setSession() {
        val answer = sendPageMessage(web, topic, "setSession",
            "{\"userId\":\"u1\",\"userAuthToken\":\"token-1\",\"sessionId\":\"s1\"}", "s", tries = 100)
        assertTrue(answer, answer.startsWith("coreWebView.private.resolvePromise(\"s\", true"))
    }

    private fun startGeolocation(expected: String, callbackId: String = "g") =
        sendPageMessage(web, topic, "startGeolocation", "{\"reason\":\"bet\"}", callbackId, tries = 100, expected = expected)

    /** The page signs in and asks for a location check; returns the JavaScript that reports its failure. */
    private fun checkLocation(): String {
        setSession()
        return startGeolocation("GEOLOCATION_LOCATION_FAILURE")
    }

    /** The error of the enforcer's latest event. */
    private fun lastError(): Any? {
        val event = GlobalContext.get().get<ApiConfig>().locationState.replayCache.last().state.event
        return (event as GeolocationEvent.GeolocationFailure.LocationFailure).geolocationError
    }

    private fun locationServices(on: Boolean) {
        shadowOf(application.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(on)
    }

    /** Location on, the location permissions granted, a last known location, and the page's session. */
    private fun signInWithLocation() {
        locationServices(on = true)
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val location = Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.2; longitude = -74.7; time = System.currentTimeMillis() }
        shadowOf(application.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location)
        setSession()
    }

    /** The geolocation server: a licence, and [doc] for a geopacket once [gate] opens. */
    private fun server(doc: String, gate: CountDownLatch = CountDownLatch(0)) = LocalApi(answers = mapOf(
        "/geolocation/license" to { "{\"license\":\"licence-1\"}" },
        "/geolocation/location" to { gate.await(10, TimeUnit.SECONDS); doc }))

    private fun doc(result: Boolean, userMessages: String = "[]") = "{\"jwt\":\"geo-token\",\"result\":$result," +
        "\"region\":\"NJ\",\"sessionId\":\"s1\",\"product\":\"sportsbook\",\"expires\":\"${Instant.now().plusSeconds(3600)}\"," +
        "\"userMessages\":$userMessages}"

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

    @Test
    fun locationCheckWithoutASessionFails() {
        startGeolocation("GEOLOCATION_LOCATION_FAILURE")
        assertEquals(GeolocationError.MissingData("No session"), lastError())
    }

    @Test
    fun passedCheckReachesThePageWithItsTokenAndIsThenAnsweredFromTheStore() {
        val gate = CountDownLatch(1)
        server(doc(result = true), gate).use { api ->
            signInWithLocation()
            assertTrue(startGeolocation("GEOLOCATION_IN_PROGRESS").contains("\"region\":\"NJ\""))
            gate.countDown()
            val js = awaitAnswer(web, "g", tries = 100, expected = "GEOLOCATION_SUCCESS")
            assertTrue(js, js.contains("\"geolocationToken\":\"geo-token\"") && js.contains("\"region\":\"NJ\""))
            assertEquals("GET /geolocation/license", api.requests.poll())
            assertTrue(api.requests.poll()!!.startsWith("POST /geolocation/location {\"geopacket\":"))

            // While the stored doc holds, the next check passes without a request.
            web.evaluateJavascript("", null)
            startGeolocation("GEOLOCATION_SUCCESS", "g2")
            assertTrue(api.requests.isEmpty())
        }
    }

    @Test
    fun rejectedCheckGivesItsTroubleshootersToThePageAndTheTroubleshooter() {
        val message = "Turn off the apps that simulate your location"
        server(doc(result = false, "[{\"rule\":\"SIMULATED_LOCATION\",\"title\":\"Location simulated\",\"message\":\"$message\",\"retry\":false}]")).use {
            signInWithLocation()
            val js = startGeolocation("GEOLOCATION_REJECTED_FAILURE")
            assertTrue(js, js.contains(message))
        }
        ShadowChoreographer.setPaused(true)
        val intent = Intent(application, GeolocationTroubleshooterActivity::class.java).putExtra("retry_limit", 3)
        val activity = Robolectric.buildActivity(GeolocationTroubleshooterActivity::class.java, intent).setup().get()
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        assertTrue(texts(activity).toString(), message in texts(activity))
    }

    /** The texts of the activity's Compose semantics tree. */
    private fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().mapTo(out) { it.text }
            node.children.forEach(::walk)
        }
        fun find(view: View) {
            if (view is ViewRootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) (0 until view.childCount).forEach { find(view.getChildAt(it)) }
        }
        find(activity.window.decorView)
        return out
    }
}
