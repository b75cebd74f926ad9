package com.cylanix.container

import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Prove plug-in, which the start adds to the core registry: a page's prefill and mobile-auth calls go
 * through the page bridge to it. Prove's server can't be had, so the mobile auth's start call to the configured (QA)
 * host fails and the page's promise is rejected with the API client's errors body.
 */
@RunWith(RobolectricTestRunner::class)
class ProvePluginTest {

    private lateinit var web: WebView

    @org.junit.After
    fun stopContainer() = com.cylanix.container.stopContainer()

    @Before
    fun start() {
        web = launchWebView()
    }

    @Test
    fun mobileAuthIsRejectedWhenProveCannotBeReached() {
        val js = sendPageMessage(web, "prove-mobile-auth", "get", "{}", "m", tries = 300)
        assertTrue(js, js.startsWith("coreWebView.private.resolvePromise(\"m\", false, ") && js.contains("errors"))
    }

    @Test
    fun prefillWithoutSsnIsRejected() {
        assertEquals("coreWebView.private.resolvePromise(\"p\", false, \"Payload does not include ssn\")",
            sendPageMessage(web, "prove-prefill", "get", "{\"phone\":\"5550100\"}", "p", tries = 300))
    }
}
