package com.telrofen.welcome_sdk

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config4.IncodeOnboardingBroadcaster
import app.config4.LaunchIncodeFlowUseCase
import com.cylanix.core.libs.accountverification.incode.IncodeWrapperActivity
import com.sun.net.httpserver.HttpServer
import com.telrofen.welcome_sdk.listeners.FinishOnboardingListener
import com.telrofen.welcome_sdk.listeners.OnboardingSessionListener
import com.telrofen.welcome_sdk.modules.AES
import com.telrofen.welcome_sdk.modules.SelfieScan
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.Collections

/**
 * E1 onboarding through the IncodeWelcome facade, started as the page's ID scan starts it (B12: LaunchIncodeFlowUseCase
 * with a token and an API URL, IncodeWrapperActivity sets the SDK up on that URL). The SDK's server is a small one on
 * 127.0.0.1 that records what it is asked.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    private val requests = Collections.synchronizedList(mutableListOf<String>())
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            requests.add("${exchange.requestURI.path} $body")
            val answer = if (exchange.requestURI.path == "/omni/start") """{"token":"session-token","interviewId":"iv-7"}""" else "{}"
            exchange.sendResponseHeaders(200, answer.length.toLong())
            exchange.responseBody.use { it.write(answer.toByteArray()) }
        }
        start()
    }

    @After
    fun stopContainer() {
        server.stop(0)
        com.cylanix.container.stopContainer()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    private fun openedModules() = requests.filter { it.startsWith("/omni/interview-events/single") }
        .map { JSONObject(it.substringAfter(' ')).getJSONObject("data").getString("module") }

    @Test
    fun sessionRunsTheFlowsModulesInOrderThenFinishes() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        LaunchIncodeFlowUseCase()(app, "page-token", "http://127.0.0.1:${server.address.port}")
        val activity = Robolectric.buildActivity(IncodeWrapperActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val welcome = IncodeWelcome.getInstance()
        // The wrapper's own onboarding (its session with the page's token, an empty flow) ends first; the SDK is then
        // driven here directly.
        idleUntil { activity.isFinishing }
        requests.clear()

        var session: String? = null
        welcome.internalSetupOnboardingSession(SessionConfig.Builder().setConfigurationId("flow-1").build(),
            object : OnboardingSessionListener {
                override fun onOnboardingSessionCreated(token: String?, interviewId: String?, region: String?) {
                    session = "$token $interviewId"
                }
            })
        idleUntil { session != null }
        assertEquals("session-token iv-7", session)
        assertTrue(requests[0].startsWith("/omni/start ") && JSONObject(requests[0].substringAfter(' ')).getString("configurationId") == "flow-1")

        // The flow's modules open one after another, each when the one before is done.
        val flow = FlowConfig.Builder().addModule(SelfieScan(false)).addModule(AES()).build()
        welcome.handleModules(activity, flow, IncodeOnboardingBroadcaster)
        idleUntil { openedModules().size == 1 }
        assertEquals(listOf("SELFIE"), openedModules())
        welcome.advanceToNextModule()
        idleUntil { openedModules().size == 2 }
        assertEquals(listOf("SELFIE", "AE_SIGNATURE"), openedModules())

        // After the last module the listener hears onSuccess: the broadcaster answers with the success result.
        var answer: String? = null
        IncodeOnboardingBroadcaster.listeners["E1"] = { answer = it.getName() }
        welcome.advanceToNextModule()
        idleUntil { answer != null }
        IncodeOnboardingBroadcaster.listeners.remove("E1")
        assertEquals("{\"result\":{}}", answer)

        var finished = false
        welcome.finishOnboarding(object : FinishOnboardingListener {
            override fun onOnboardingFinished() {
                finished = true
            }
        })
        idleUntil { finished }
        assertTrue(requests.any { it.startsWith("/omni/finish-status") })
    }
}
