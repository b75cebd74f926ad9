package com.cylanix.container

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.analytics.amplitude.AmplitudeAnalyticsClient
import com.cylanix.container.webview.WebViewActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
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
 * The web bridge (job A3) and the container's plug-ins (B1, B2, B3, B5, B6, B7, B9): a page message goes through the
 * CoreWebView's "CoreWebViewAndroid" interface to the plug-in registry that the start filled, and the answer comes
 * back through coreWebView.private.resolvePromise.
 */
@RunWith(RobolectricTestRunner::class)
class WebBridgeTest {

    private lateinit var application: ContainerApplication
    private lateinit var web: WebView
    private lateinit var bridge: Any

    @org.junit.After
    fun stopContainer() = com.cylanix.container.stopContainer()

    private fun find(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    @Before
    fun start() {
        ShadowChoreographer.setPaused(true)
        application = ApplicationProvider.getApplicationContext()
        val intent = Intent(application, WebViewActivity::class.java).putExtra("extra_url", "https://sportsbook.cylanix.com/")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        web = find(activity.window.decorView)!!
        bridge = shadowOf(web).getJavascriptInterface("CoreWebViewAndroid")
    }

    /** Sends the page's message and waits (work may run off the main thread) for the promise it settles. */
    private fun send(topic: String, method: String, params: String, callbackId: String): String {
        bridge.javaClass.getMethod("onMessage", String::class.java, String::class.java, String::class.java, String::class.java)
            .invoke(bridge, topic, method, params, callbackId)
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val js = shadowOf(web).lastEvaluatedJavascript
            if (js != null && js.contains("\"$callbackId\"")) return js
            Thread.sleep(20)
        }
        throw AssertionError("No answer to $topic/$method")
    }

    @Test
    fun pageMessageIsAnsweredThroughThePromise() {
        assertEquals("coreWebView.private.resolvePromise(\"s\", true, \"\")",
            send("cylanix/fnv-container/cache", "set", "{\"key\":\"slip\",\"value\":\"2 legs\"}", "s"))
        assertEquals("coreWebView.private.resolvePromise(\"g\", true, \"{\\\"key\\\":\\\"slip\\\",\\\"value\\\":\\\"2 legs\\\"}\")",
            send("cylanix/fnv-container/cache", "get", "{\"key\":\"slip\"}", "g"))
    }

    @Test
    fun accountAnswersTheAuthenticationStatus() {
        assertTrue(send("cylanix/fnv-container/account", "getAuthenticationStatus", "{}", "a").contains("UNAUTHENTICATED"))
    }

    @Test
    fun amplitudeGivesItsDeviceAndSessionIds() {
        val js = send("cylanix/fnv-container/amplitude", "getAmplitudeInfo", "{}", "i")
        assertTrue(js, js.contains("amplitudeDeviceId") && js.contains("amplitudeSessionId"))
    }

    /**
     * The page's user, identify and revenue reach the Amplitude client (put offline, so its queue keeps them): the user
     * properties are set, the revenue event carries the product and price; reset clears the user and renews the device.
     */
    @Test
    fun amplitudeIdentifiesTracksRevenueAndResets() {
        val amplitude = GlobalContext.get().get<AmplitudeAnalyticsClient>().client
        amplitude.configuration.offline = true
        val topic = "cylanix/fnv-container/amplitude"
        send(topic, "setUserId", "{\"userId\":\"u9\"}", "u")
        assertEquals("u9", amplitude.store.userId)
        send(topic, "identify", "{\"properties\":{\"tier\":\"gold\"}}", "i")
        send(topic, "trackRevenue", "{\"price\":4.99,\"productId\":\"gold\"}", "r")
        val deviceId = amplitude.store.deviceId
        send(topic, "reset", "{}", "x")
        assertNull(amplitude.store.userId)
        assertNotEquals(deviceId, amplitude.store.deviceId)

        val events = listOf("\"user_properties\":{\"\$set\":{\"tier\":\"gold\"}}", "\"\$productId\":\"gold\",\"\$quantity\":1,\"\$price\":4.99")
        var queued = ""
        repeat(50) {
            queued = runBlocking {
                amplitude.storage.rollover()
                amplitude.storage.readEventsContent().map { amplitude.storage.getEventsString(it) }.joinToString()
            }
            if (events.all { queued.contains(it) }) return
            Thread.sleep(50)
        }
        throw AssertionError(queued)
    }

    @Test
    fun featureFlagsAnswerTheirVariants() {
        assertTrue(send("cylanix/fnv-container/feature-flags", "getFeatureFlags", "{}", "f").contains("variants"))
    }

    @Test
    fun appsFlyerTracksAnEvent() {
        assertTrue(send("cylanix/fnv-container/appsflyer", "track", "{\"eventName\":\"bet\",\"eventValues\":{}}", "t").contains("true"))
    }

    @Test
    fun notificationsTakeTheUserId() {
        assertTrue(send("cylanix/fnv-container/notifications", "setUserId", "{\"userId\":\"u1\"}", "n").contains("true"))
    }

    @Test
    fun feedbackEngagesAnEvent() {
        assertTrue(send("acme/fnv-container/alchemer", "engage", "{\"event\":\"bet_placed\"}", "e").contains("true"))
    }

    @Test
    fun privacyPermissionIsGranted() {
        assertTrue(send("cylanix/fnv-container/permission-privacy", "requestPermission", "{}", "p").contains("true"))
    }

    @Test
    fun phoneLinkOpensOutsideTheApp() {
        send("cylanix/fnv-container/external-url-launcher", "launchExternalUrl", "{\"url\":\"tel:5550100\"}", "u")
        val started = shadowOf(application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("tel:5550100"), started.data)
    }
}
