package com.cylanix.container

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import api.ApiConfig
import com.cylanix.container.webview.WebViewActivity
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationError
import com.cylanix.libs.location.domain.models.GeolocationEvent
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

/**
 * The geolocation SDK as the page drives it (D3): the location enforcer plug-in hands the page's session to the
 * SDK and starts a location check; the SDK's manual flow checks location services, then the location permissions,
 * and a failed check comes back through the enforcer to the page as a location-failure event.
 */
@RunWith(RobolectricTestRunner::class)
class GeolocationTest {

    private lateinit var web: WebView
    private lateinit var bridge: Any
    private val topic = "cylanix/fnv-container/location-enforcer"

    @After
    fun stop() = stopContainer()

    private fun find(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    @Before
    fun start() {
        ShadowChoreographer.setPaused(true)
        val application: ContainerApplication = ApplicationProvider.getApplicationContext()
        val intent = Intent(application, WebViewActivity::class.java).putExtra("extra_url", "https://sportsbook.cylanix.com/")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        web = find(activity.window.decorView)!!
        bridge = shadowOf(web).getJavascriptInterface("CoreWebViewAndroid")
    }

    /** Sends a page message and waits for the page's JavaScript to contain [expected]. */
    private fun send(method: String, params: String, callbackId: String, expected: String = "\"$callbackId\""): String {
        bridge.javaClass.getMethod("onMessage", String::class.java, String::class.java, String::class.java, String::class.java)
            .invoke(bridge, topic, method, params, callbackId)
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val js = shadowOf(web).lastEvaluatedJavascript
            if (js != null && js.contains(expected)) return js
            Thread.sleep(20)
        }
        throw AssertionError("No $expected after $method: ${shadowOf(web).lastEvaluatedJavascript}")
    }

    /** The page signs in and asks for a location check; returns the JavaScript that reports its failure. */
    private fun checkLocation(): String {
        val answer = send("setSession", "{\"userId\":\"u1\",\"userAuthToken\":\"token-1\",\"sessionId\":\"s1\"}", "s")
        assertTrue(answer, answer.startsWith("coreWebView.private.resolvePromise(\"s\", true"))
        return send("startGeolocation", "{\"reason\":\"bet\"}", "g", expected = "GEOLOCATION_LOCATION_FAILURE")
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
