package com.cylanix.container

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The web bridge (job A3) and the container's plug-ins (B1, B2, B3, B5, B6, B7, B9): a page message goes through the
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

    @Test
    fun accountAnswersTheAuthenticationStatus() {
        assertTrue(sendPageMessage(web, "cylanix/fnv-container/account", "getAuthenticationStatus", "{}", "a").contains("UNAUTHENTICATED"))
    }

    @Test
    fun amplitudeGivesItsDeviceAndSessionIds() {
        val js = sendPageMessage(web, "cylanix/fnv-container/amplitude", "getAmplitudeInfo", "{}", "i")
        assertTrue(js, js.contains("amplitudeDeviceId") && js.contains("amplitudeSessionId"))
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
