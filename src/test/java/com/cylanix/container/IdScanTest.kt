package com.cylanix.container

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.cylanix.container.webview.WebViewActivity
import com.cylanix.core.libs.accountverification.incode.IncodeWrapperActivity
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.net.InetSocketAddress
import java.time.Duration
import java.util.Collections

/**
 * The page's ID scan (job B12): its incode-idscan message starts the identity onboarding's wrapper activity with the
 * token and API URL, the wrapper opens the session on that URL (a small server on 127.0.0.1) and runs its flow, and
 * the page's promise is resolved with how the onboarding ended; a token the server refuses ends it with an error.
 */
@RunWith(RobolectricTestRunner::class)
class IdScanTest {

    private val starts = Collections.synchronizedList(mutableListOf<String>())
    @Volatile private var refuse = false
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            if (exchange.requestURI.path == "/omni/start") starts.add(exchange.requestBody.readBytes().decodeToString())
            val answer = if (exchange.requestURI.path == "/omni/start") """{"token":"session-token","interviewId":"iv-1"}""" else "{}"
            exchange.sendResponseHeaders(if (refuse) 401 else 200, answer.length.toLong())
            exchange.responseBody.use { it.write(answer.toByteArray()) }
        }
        start()
    }
    private lateinit var web: WebView

    @After
    fun stop() {
        server.stop(0)
        com.cylanix.container.stopContainer()
    }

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
    }

    private fun <T> idleUntil(value: () -> T?): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("Nothing came")
    }

    /** Sends the page's ID scan message, runs the wrapper activity it starts and returns it with the page's answer. */
    private fun scan(): Pair<IncodeWrapperActivity, String> {
        val application: ContainerApplication = ApplicationProvider.getApplicationContext()
        val bridge = shadowOf(web).getJavascriptInterface("CoreWebViewAndroid")
        bridge.javaClass.getMethod("onMessage", String::class.java, String::class.java, String::class.java, String::class.java)
            .invoke(bridge, "incode-idscan", "get", """{"token":"page-token","apiUrl":"http://127.0.0.1:${server.address.port}"}""", "id")
        val started = idleUntil {
            generateSequence { shadowOf(application).nextStartedActivity }
                .firstOrNull { it.component?.className == IncodeWrapperActivity::class.java.name }
        }
        val wrapper = Robolectric.buildActivity(IncodeWrapperActivity::class.java, started).setup().get()
        return wrapper to idleUntil { shadowOf(web).lastEvaluatedJavascript?.takeIf { it.contains("\"id\"") } }
    }

    @Test
    fun idScanRunsTheOnboardingWithThePagesTokenAndAnswersItsResult() {
        val (wrapper, js) = scan()
        assertEquals("page-token", JSONObject(starts.single()).getString("externalToken"))
        assertEquals("coreWebView.private.resolvePromise(\"id\", true, \"{\\\"result\\\":{}}\")", js)
        assertTrue(wrapper.isFinishing)
    }

    @Test
    fun refusedSessionAnswersTheUnknownErrorFailure() {
        refuse = true
        val (wrapper, js) = scan()
        assertTrue(js, js.startsWith("coreWebView.private.resolvePromise(\"id\", true, \"{\\\"failure\\\":{\\\"type\\\":\\\"UNKNOWN_ERROR\\\""))
        assertTrue(wrapper.isFinishing)
    }
}
