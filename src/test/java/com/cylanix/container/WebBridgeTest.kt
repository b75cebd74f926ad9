package com.cylanix.container

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.analytics.amplitude.AmplitudeAnalyticsClient
import app.config8.PluginContext
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.container.webview.WebViewActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import webbridge.CapabilitiesBridge
import webbridge.WebBridgeSetup

/**
 * The web bridge and the container's plug-ins: a page message goes through the
 * CoreWebView's "CoreWebViewAndroid" interface to the plug-in registry that the start filled, and the answer comes
 * back through coreWebView.private.resolvePromise.
 */
@RunWith(RobolectricTestRunner::class)
class WebBridgeTest {

    private lateinit var application: ContainerApplication
    private lateinit var web: WebView

    @org.junit.After
    fun stopContainer() = com.cylanix.container.stopContainer()

    @Before
    fun start() {
        application = ApplicationProvider.getApplicationContext()
        web = launchWebView()
    }

    @Test
    fun pageMessageIsAnsweredThroughThePromise() {
        assertEquals("coreWebView.private.resolvePromise(\"s\", true, \"\")",
            sendPageMessage(web, "cylanix/fnv-container/cache", "set", "{\"key\":\"slip\",\"value\":\"2 legs\"}", "s"))
        assertEquals("coreWebView.private.resolvePromise(\"g\", true, \"{\\\"key\\\":\\\"slip\\\",\\\"value\\\":\\\"2 legs\\\"}\")",
            sendPageMessage(web, "cylanix/fnv-container/cache", "get", "{\"key\":\"slip\"}", "g"))
    }

    /** A generic bridge handler that the web view's model is given is the page's "coreWebView" interface until the handlers change. */
    @Test
    fun genericBridgeHandlerIsThePagesInterfaceUntilTheHandlersChange() {
        val core = findView(web.rootView, CoreWebView::class.java)!!
        val setup = core.viewModel.bridgeUseCase as WebBridgeSetup
        val handler = CapabilitiesBridge(PluginContext(setup.pluginRegistry, setup.configStore))
        core.viewModel.bridgeMessageHandlers.value = setOf(handler)
        idleFrames()
        assertSame(handler, shadowOf(web).getJavascriptInterface("coreWebView"))

        core.viewModel.bridgeMessageHandlers.value = emptySet()
        idleFrames()
        assertNotSame(handler, shadowOf(web).getJavascriptInterface("coreWebView"))
    }

    @Test
    fun accountAnswersTheAuthenticationStatus() {
        assertTrue(sendPageMessage(web, "cylanix/fnv-container/account", "getAuthenticationStatus", "{}", "a").contains("UNAUTHENTICATED"))
    }

    @Test
    fun amplitudeGivesItsDeviceAndSessionIds() {
        val js = sendPageMessage(web, "cylanix/fnv-container/amplitude", "getAmplitudeInfo", "{}", "i")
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
        sendPageMessage(web, topic, "setUserId", "{\"userId\":\"u9\"}", "u")
        assertEquals("u9", amplitude.store.userId)
        sendPageMessage(web, topic, "identify", "{\"properties\":{\"tier\":\"gold\"}}", "i")
        sendPageMessage(web, topic, "trackRevenue", "{\"price\":4.99,\"productId\":\"gold\"}", "r")
        val deviceId = amplitude.store.deviceId
        sendPageMessage(web, topic, "reset", "{}", "x")
        assertNull(amplitude.store.userId)
        assertNotEquals(deviceId, amplitude.store.deviceId)

        val events = listOf("\"user_properties\":{\"\$set\":{\"tier\":\"gold\"}}", "\"\$productId\":\"gold\",\"\$quantity\":1,\"\$price\":4.99")
        // The client queues the events on its own threads, so a busy machine may need a while; an identify that its
        // interceptor still holds (to merge into a later event of the same user) is in the intercept storage.
        var queued = ""
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            queued = runBlocking {
                listOf(amplitude.storage, amplitude.identifyInterceptStorage).map { storage ->
                    storage.rollover()
                    storage.readEventsContent().map { storage.getEventsString(it) }.joinToString()
                }.joinToString()
            }
            if (events.all { queued.contains(it) }) return
            Thread.sleep(50)
        }
        throw AssertionError(queued)
    }

    @Test
    fun featureFlagsAnswerTheirVariants() {
        assertTrue(sendPageMessage(web, "cylanix/fnv-container/feature-flags", "getFeatureFlags", "{}", "f").contains("variants"))
    }

    @Test
    fun appsFlyerTracksAnEvent() {
        assertTrue(sendPageMessage(web, "cylanix/fnv-container/appsflyer", "track", "{\"eventName\":\"bet\",\"eventValues\":{}}", "t").contains("true"))
    }

    @Test
    fun notificationsTakeTheUserId() {
        assertTrue(sendPageMessage(web, "cylanix/fnv-container/notifications", "setUserId", "{\"userId\":\"u1\"}", "n").contains("true"))
    }

    @Test
    fun feedbackEngagesAnEvent() {
        assertTrue(sendPageMessage(web, "acme/fnv-container/alchemer", "engage", "{\"event\":\"bet_placed\"}", "e").contains("true"))
    }

    @Test
    fun privacyPermissionIsGranted() {
        assertTrue(sendPageMessage(web, "cylanix/fnv-container/permission-privacy", "requestPermission", "{}", "p").contains("true"))
    }

    @Test
    fun phoneLinkOpensOutsideTheApp() {
        sendPageMessage(web, "cylanix/fnv-container/external-url-launcher", "launchExternalUrl", "{\"url\":\"tel:5550100\"}", "u")
        val started = shadowOf(application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("tel:5550100"), started.data)
    }
}
