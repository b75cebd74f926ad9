package com.cylanix.container

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.cylanix.container.webview.WebViewActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** Starts the launcher, WebViewActivity, on the product's page (frames paused) and runs its start (3 s of the main looper). */
fun launchWebViewActivity(): WebViewActivity {
    ShadowChoreographer.setPaused(true)
    val application = ApplicationProvider.getApplicationContext<ContainerApplication>()
    val intent = Intent(application, WebViewActivity::class.java).putExtra("extra_url", "https://sportsbook.qa.staging.example/")
    return Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) }
}

/** Runs the main looper frame by frame for [millis] (idleFor runs only what is due at its end, so a frame posted from a frame would wait). */
fun idleFrames(millis: Long = 500) = repeat((millis / 16).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

/** The first view of [type] under [view]. */
fun <T> findView(view: View, type: Class<T>): T? = when {
    type.isInstance(view) -> type.cast(view)
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findView(view.getChildAt(it), type) }
    else -> null
}

/** The first WebView under [view] (in WebViewActivity, the CoreWebView's). */
fun findWebView(view: View): WebView? = when (view) {
    is WebView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
    else -> null
}

/** The web view of the WebViewActivity that [launchWebViewActivity] starts. */
fun launchWebView(): WebView = findWebView(launchWebViewActivity().window.decorView)!!

/** Sends a page's message as the page does: the "CoreWebViewAndroid" interface's onMessage(topic, method, params, callbackId). */
fun postPageMessage(web: WebView, topic: String, method: String, params: String, callbackId: String) {
    val bridge = shadowOf(web).getJavascriptInterface("CoreWebViewAndroid")
    bridge.javaClass.getMethod("onMessage", String::class.java, String::class.java, String::class.java, String::class.java)
        .invoke(bridge, topic, method, params, callbackId)
}

/**
 * The JavaScript [web] was last given once it holds [expected] (by default the settling of promise [callbackId], i.e.
 * coreWebView.private.resolvePromise("callbackId", ...)): the main looper idles 100 ms a try, [tries] times or for
 * 10 s by the wall clock, whichever is longer, as the work may run off the main thread.
 */
fun awaitAnswer(web: WebView, callbackId: String, tries: Int = 50, expected: String = "\"$callbackId\""): String {
    val deadline = System.nanoTime() + 10_000_000_000
    var step = 0
    while (step++ < tries || System.nanoTime() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val js = shadowOf(web).lastEvaluatedJavascript
        if (js != null && js.contains(expected)) return js
        Thread.sleep(20)
    }
    throw AssertionError("No $expected after $callbackId: ${shadowOf(web).lastEvaluatedJavascript}")
}

/** Sends a page's message ([postPageMessage]) and gives the page's answer ([awaitAnswer]). */
fun sendPageMessage(web: WebView, topic: String, method: String, params: String, callbackId: String,
                    tries: Int = 50, expected: String = "\"$callbackId\""): String {
    postPageMessage(web, topic, method, params, callbackId)
    return awaitAnswer(web, callbackId, tries, expected)
}

/** The intent of the [activity] started (maybe from a worker thread), idling [idleMillis] a try; other starts are skipped. */
fun awaitStartedActivity(activity: Class<*>, idleMillis: Long = 50): Intent {
    val application = ApplicationProvider.getApplicationContext<ContainerApplication>()
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(idleMillis))
        generateSequence { shadowOf(application).nextStartedActivity }.firstOrNull { it.component?.className == activity.name }
            ?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("${activity.simpleName} not started")
}
