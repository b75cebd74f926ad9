package com.telrofen.welcome_sdk

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config4.LaunchIncodeFlowUseCase
import com.cylanix.core.libs.accountverification.incode.IncodeWrapperActivity
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The identity SDK's server for the SDK's tests: on 127.0.0.1, it records each request as "path body" and answers
 * omni/start with a session, any other path with its [answers] entry or an empty object, with the [status] set for the path.
 */
class SdkServer {
    val requests: MutableList<String> = CopyOnWriteArrayList()

    /** Each request's query string, as "path?query", in order. */
    val queries: MutableList<String> = CopyOnWriteArrayList()

    /** The answers to paths other than omni/start, by path ("/omni/..."); {} for a path not in it. */
    val answers: MutableMap<String, String> = Collections.synchronizedMap(mutableMapOf<String, String>())

    /** The HTTP status of the answer to a path. */
    var status: (path: String) -> Int = { 200 }
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            requests.add("${exchange.requestURI.path} $body")
            queries.add("${exchange.requestURI.path}?${exchange.requestURI.query}")
            val answer = if (exchange.requestURI.path == "/omni/start") """{"token":"session-token","interviewId":"iv-7"}""" else answers[exchange.requestURI.path] ?: "{}"
            exchange.sendResponseHeaders(status(exchange.requestURI.path), answer.length.toLong())
            exchange.responseBody.use { it.write(answer.toByteArray()) }
        }
        start()
    }

    /**
     * Sets the SDK up on this server as the page's ID scan does (LaunchIncodeFlowUseCase with a token and the
     * API URL, IncodeWrapperActivity), and waits until the wrapper's own onboarding (an empty flow) has ended.
     */
    fun startSdk(): IncodeWrapperActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        LaunchIncodeFlowUseCase()(app, "page-token", "http://127.0.0.1:${server.address.port}")
        val activity = Robolectric.buildActivity(IncodeWrapperActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idleUntil { activity.isFinishing }
        return activity
    }

    /** The server's address, for answers that name a URL on it. */
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    fun stop() = server.stop(0)
}

/** Runs the main looper until [done] holds (10 s at most), and asserts that it does. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    assertTrue(done())
}
