package com.cylanix.container

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.cylanix.container.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The Prove plug-in (job B13), which the start adds to the core registry: a page's prefill and mobile-auth calls go
 * through the page bridge to it. Prove's server can't be had, so the mobile auth's start call to the configured (QA)
 * host fails and the page's promise is rejected with the API client's errors body.
 */
@RunWith(RobolectricTestRunner::class)
class ProvePluginTest {

    private lateinit var web: WebView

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
        val application = ApplicationProvider.getApplicationContext<ContainerApplication>()
        val intent = Intent(application, WebViewActivity::class.java).putExtra("extra_url", "https://sportsbook.cylanix.com/")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        web = find(activity.window.decorView)!!
    }

    /** Sends the page's message and waits (the plug-in works off the main thread) for the promise it settles. */
    private fun send(topic: String, params: String, callbackId: String): String {
        val bridge = shadowOf(web).getJavascriptInterface("CoreWebViewAndroid")
        bridge.javaClass.getMethod("onMessage", String::class.java, String::class.java, String::class.java, String::class.java)
            .invoke(bridge, topic, "get", params, callbackId)
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val js = shadowOf(web).lastEvaluatedJavascript
            if (js != null && js.contains("\"$callbackId\"")) return js
            Thread.sleep(20)
        }
        throw AssertionError("No answer to $topic")
    }

    @Test
    fun mobileAuthIsRejectedWhenProveCannotBeReached() {
        val js = send("prove-mobile-auth", "{}", "m")
        assertTrue(js, js.startsWith("coreWebView.private.resolvePromise(\"m\", false, ") && js.contains("errors"))
    }

    @Test
    fun prefillWithoutSsnIsRejected() {
        assertEquals("coreWebView.private.resolvePromise(\"p\", false, \"Payload does not include ssn\")",
            send("prove-prefill", "{\"phone\":\"5550100\"}", "p"))
    }
}
