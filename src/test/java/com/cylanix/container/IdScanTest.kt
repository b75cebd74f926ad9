package com.cylanix.container

import android.webkit.WebView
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
import java.net.InetSocketAddress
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

    @Before
    fun start() {
        web = launchWebView()
    }

    /** Sends the page's ID scan message, runs the wrapper activity it starts and returns it with the page's answer. */
    private fun scan(): Pair<IncodeWrapperActivity, String> {
        postPageMessage(web, "incode-idscan", "get", """{"token":"page-token","apiUrl":"http://127.0.0.1:${server.address.port}"}""", "id")
        val started = awaitStartedActivity(IncodeWrapperActivity::class.java, idleMillis = 100)
        val wrapper = Robolectric.buildActivity(IncodeWrapperActivity::class.java, started).setup().get()
        return wrapper to awaitAnswer(web, "id", tries = 100)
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
