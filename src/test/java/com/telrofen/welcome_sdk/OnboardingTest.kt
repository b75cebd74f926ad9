package com.telrofen.welcome_sdk

import app.config4.IncodeOnboardingBroadcaster
import com.telrofen.welcome_sdk.listeners.FinishOnboardingListener
import com.telrofen.welcome_sdk.listeners.OnboardingSessionListener
import com.telrofen.welcome_sdk.modules.AES
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.SelfieScanResult
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Onboarding through the IncodeWelcome facade, started as the page's ID scan starts it (LaunchIncodeFlowUseCase
 * with a token and an API URL, IncodeWrapperActivity sets the SDK up on that URL). The SDK's server is a small one on
 * 127.0.0.1 that records what it is asked.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    private val server = SdkServer()
    private val requests = server.requests

    @After
    fun stopContainer() {
        server.stop()
        com.cylanix.container.stopContainer()
    }

    private fun openedModules() = requests.filter { it.startsWith("/omni/interview-events/single") }
        .map { JSONObject(it.substringAfter(' ')).getJSONObject("data").getString("module") }

    @Test
    fun sessionRunsTheFlowsModulesInOrderThenFinishes() {
        // The wrapper's own onboarding (its session with the page's token, an empty flow) ends first; the SDK is then
        // driven here directly.
        val activity = server.startSdk()
        val welcome = IncodeWelcome.getInstance()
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
        // The selfie module's screen opens; its result moves the flow on.
        ResultBus.publish(SelfieScanResult(ResultCode.SUCCESS))
        idleUntil { openedModules().size == 2 }
        assertEquals(listOf("SELFIE", "AE_SIGNATURE"), openedModules())

        // After the last module the listener hears onSuccess: the broadcaster answers with the success result.
        var answer: String? = null
        IncodeOnboardingBroadcaster.listeners["onboarding"] = { answer = it.getName() }
        welcome.advanceToNextModule()
        idleUntil { answer != null }
        IncodeOnboardingBroadcaster.listeners.remove("onboarding")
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

    @Test
    fun serverFlowOpensEveryKindOfModule() {
        // The session's flow as the server gives it (the README's format): each kind's screen opens in turn.
        val activity = server.startSdk()
        val kinds = listOf("QE_SIGNATURE", "DYNAMIC_FORMS", "PHONE", "OTP", "VIDEO_CONFERENCE", "FACE_AUTHENTICATION", "VIDEO_SELFIE", "ID_VALIDATION")
        server.answers["/omni/onboarding/flow"] = JSONObject().put("modules", JSONArray(kinds.map { JSONObject().put("module", it) })).toString()
        requests.clear()
        val welcome = IncodeWelcome.getInstance()
        welcome.startOnboardingFlow(activity, IncodeOnboardingBroadcaster)
        val screens = kinds.indices.map {
            idleUntil { openedModules().size == it + 1 }
            shadowOf(activity).nextStartedActivity.component!!.shortClassName.substringAfterLast('.').also { welcome.advanceToNextModule() }
        }
        assertEquals(kinds, openedModules())
        assertEquals(listOf("QESActivity", "DynamicFormsActivity", "PhoneNumberActivity", "PhoneNumberActivity", "VideoConferenceActivity",
            "SelfieActivity", "AcceptVideoSelfieActivity", "ValidationActivity"), screens)
    }
}
