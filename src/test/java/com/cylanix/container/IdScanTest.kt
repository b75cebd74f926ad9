package com.cylanix.container

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.telrofen.welcome_sdk.addBackCamera
import com.telrofen.welcome_sdk.click
import com.telrofen.welcome_sdk.idleUntil
import com.telrofen.welcome_sdk.nodes
import com.telrofen.welcome_sdk.openIdCaptureScreen
import com.telrofen.welcome_sdk.says
import com.telrofen.welcome_sdk.shutDownCameraX
import com.telrofen.welcome_sdk.takeSideByHand
import org.robolectric.Shadows.shadowOf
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
 * The page's ID scan: its incode-idscan message starts the identity onboarding's wrapper activity with the
 * token and API URL, the wrapper opens the session on that URL (a small server on 127.0.0.1) and runs the session's flow
 * as the server gives it (an ID scan on its screen, whose camera frames the test hands the analyzer), and the page's
 * promise is resolved with how the onboarding ended; a token the server refuses ends it with an error.
 */
@RunWith(RobolectricTestRunner::class)
class IdScanTest {

    private val starts = Collections.synchronizedList(mutableListOf<String>())
    private val uploads = Collections.synchronizedList(mutableListOf<String>())
    @Volatile private var refuse = false
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            if (exchange.requestURI.path == "/omni/start") starts.add(exchange.requestBody.readBytes().decodeToString())
            val answer = when {
                exchange.requestURI.path == "/omni/start" -> """{"token":"session-token","interviewId":"iv-1"}"""
                // The session's flow: one ID scan with its tutorial (the format is the README's guess).
                exchange.requestURI.path == "/omni/onboarding/flow" -> """{"modules":[{"module":"ID","idType":"ID","showTutorials":true}]}"""
                exchange.requestURI.path.endsWith("-id/v2") -> {
                    uploads.add(exchange.requestURI.path)
                    """{"classification":true,"glare":90,"sharpness":90,"shadow":0.2,"readability":true,"typeOfId":"DriversLicense"}"""
                }
                else -> "{}"
            }
            exchange.sendResponseHeaders(if (refuse) 401 else 200, answer.length.toLong())
            exchange.responseBody.use { it.write(answer.toByteArray()) }
        }
        start()
    }
    private lateinit var web: WebView

    @After
    fun stop() {
        shutDownCameraX()
        server.stop(0)
        com.cylanix.container.stopContainer()
    }

    @Before
    fun start() {
        web = launchWebView()
    }

    /** Sends the page's ID scan message and runs the wrapper activity it starts. */
    private fun scan(): IncodeWrapperActivity {
        postPageMessage(web, "incode-idscan", "get", """{"token":"page-token","apiUrl":"http://127.0.0.1:${server.address.port}"}""", "id")
        val started = awaitStartedActivity(IncodeWrapperActivity::class.java, idleMillis = 100)
        return Robolectric.buildActivity(IncodeWrapperActivity::class.java, started).setup().get()
    }

    @Test
    fun idScanRunsTheSessionsFlowWithThePagesTokenAndAnswersItsResult() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        addBackCamera()
        val wrapper = scan()
        // The session's flow opens the ID capture: its tutorial, then the front and the back, each taken by hand.
        val screen = openIdCaptureScreen().get()
        idleUntil { idleFrames(); nodes(screen).any { it.says("Let's scan") } }
        click(screen, "Let's scan")
        takeSideByHand(screen)
        takeSideByHand(screen, viaHelp = false)
        val js = awaitAnswer(web, "id", tries = 100)
        assertEquals("page-token", JSONObject(starts.single()).getString("externalToken"))
        assertEquals(listOf("/omni/add/front-id/v2", "/omni/add/back-id/v2"), uploads.toList())
        assertEquals("coreWebView.private.resolvePromise(\"id\", true, \"{\\\"result\\\":{}}\")", js)
        assertTrue(wrapper.isFinishing && screen.isFinishing)
    }

    @Test
    fun refusedSessionAnswersTheUnknownErrorFailure() {
        refuse = true
        val wrapper = scan()
        val js = awaitAnswer(web, "id", tries = 100)
        assertTrue(js, js.startsWith("coreWebView.private.resolvePromise(\"id\", true, \"{\\\"failure\\\":{\\\"type\\\":\\\"UNKNOWN_ERROR\\\""))
        assertTrue(wrapper.isFinishing)
    }
}
