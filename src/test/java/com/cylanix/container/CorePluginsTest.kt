package com.cylanix.container

import analytics.event.LogEvent2
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import events.EventBus
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The core web view's own plug-ins that the start adds: a page's log event reaches the core events
 * bus, the page gets the core config in force, and an account terms page is kept out of the web view (it opens in the
 * modal web view), a new session's device marker is kept for its user, the
 * geolocation troubleshooter is not launched without a retry limit, a phone link opens the dialer instead of loading,
 * and the TMX device profile is not made without a session id.
 */
@RunWith(RobolectricTestRunner::class)
class CorePluginsTest {

    private lateinit var web: WebView

    @org.junit.After
    fun stopContainer() = com.cylanix.container.stopContainer()

    @Before
    fun start() {
        web = launchWebView()
    }

    @Test
    fun pageLogEventReachesTheEventsBus() {
        val bus = EventBus.lazyInstance.value as EventBus
        val received = CompletableDeferred<LogEvent2>()
        CoroutineScope(Dispatchers.Default).launch { received.complete(bus.eventFlow.first()) }
        while (bus.eventFlow.subscriptionCount.value == 0) Thread.sleep(10)
        postPageMessage(web, "core-events", "post", "{\"tag\":\"bet\",\"message\":\"placed\",\"level\":\"warn\",\"isFatal\":false}", "e")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val event = runBlocking { withTimeout(5000) { received.await() } }
        assertEquals("bet", event.name)
        assertEquals("placed", event.data)
    }

    @Test
    fun pageGetsTheCoreConfig() {
        val js = sendPageMessage(web, "core-config", "get", "{}", "c")
        assertTrue(js, js.startsWith("coreWebView.private.resolvePromise(\"c\", true,") && js.contains("sportsbook"))
    }

    @Test
    fun accountTermsPageIsNotLoadedButOpensInTheModal() {
        val application: ContainerApplication = ApplicationProvider.getApplicationContext()
        val client = shadowOf(web).webViewClient
        assertTrue(client.shouldOverrideUrlLoading(web, "https://account.wagerhub.example/terms"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val started = shadowOf(application).nextStartedActivity
        assertTrue("$started", started != null && started.component!!.className.contains("Modal"))
    }

    @Test
    fun newSessionKeepsItsDeviceMarkerForTheUser() {
        val claims = android.util.Base64.encodeToString("{\"eml\":\"ann@example.com\"}".toByteArray(), android.util.Base64.URL_SAFE or android.util.Base64.NO_WRAP or android.util.Base64.NO_PADDING)
        postPageMessage(web, "account-session", "new",
            "{\"session\":{\"sessionId\":\"s1\",\"authToken\":\"h.$claims.sig\",\"loginToken\":\"l1\",\"deviceMarker\":\"marker-1\"}}", "n")
        val markers = ((app.session3.SessionManager.lazyInstance.value as app.session3.SessionManager).sessionStoreTwo!!).setDeviceMarkerUseCase.dataSource
        // The marker is written off the main thread: on a busy machine that can take seconds.
        var stored: Map<String, String> = emptyMap()
        val end = System.currentTimeMillis() + 10_000
        while (stored.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            stored = markers.readDeviceMarkerData()
            if (stored.isEmpty()) Thread.sleep(20)
        }
        assertEquals(mapOf("ann@example.com" to "marker-1"), stored)
    }

    @Test
    fun troubleshooterNeedsARetryLimit() {
        val js = sendPageMessage(web, "cylanix/fnv-container/location-error-launcher", "launchGeolocationTroubleshooter",
            "{\"retryLimit\":0}", "t0")
        assertTrue(js, js.contains("retry limit must be greater than 0"))
    }

    @Test
    fun phoneLinkIsNotLoadedButOpensTheDialer() {
        val application: ContainerApplication = ApplicationProvider.getApplicationContext()
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "tel:5550100"))
        val started = generateSequence { shadowOf(application).nextStartedActivity }.toList()
        assertTrue("$started", started.any { it.action == Intent.ACTION_DIAL && it.data == android.net.Uri.parse("tel:5550100") })
    }

    @Test
    fun tmxProfileNeedsASessionId() {
        assertTrue(sendPageMessage(web, "tmx-profile", "get", "{}", "x").startsWith("coreWebView.private.resolvePromise(\"x\", false"))
    }
}
