package com.telrofen.welcome_sdk

import android.app.Application
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.telrofen.welcome_sdk.modules.AES
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.results.DynamicFormsResult
import com.telrofen.welcome_sdk.ui.dynamic_forms.DynamicFormsActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * Dynamic forms: a flow's forms module (after the SDK is set up on a server on 127.0.0.1, as the page's ID scan
 * sets it up) opens its screen (DynamicFormsActivity) with the form's title and questions; Finish stays disabled until
 * the required question is answered, then submits the answers to the server, the listener hears them and the next
 * module opens.
 */
@RunWith(RobolectricTestRunner::class)
class DynamicFormsTest {

    private val server = SdkServer()
    private val heard = mutableListOf<String>()

    @After
    fun stop() {
        server.stop()
        com.cylanix.container.stopContainer()
    }

    @Test
    fun answeringTheRequiredQuestionAndFinishingSubmitsTheAnswersAndTheFlowMovesOn() {
        val wrapper = server.startSdk()
        val form = DynamicForms("About you", listOf(DynamicForms.Question("name", "Your name")))
        val flow = FlowConfig.Builder().addModule(form).addModule(AES()).build()
        IncodeWelcome.getInstance().handleModules(wrapper, flow, object : IncodeWelcome.OnboardingListener() {
            override fun onDynamicFormsCompleted(result: DynamicFormsResult) { heard += "forms ${result.answers}" }
            override fun onUserCancelled() { heard += "cancelled" }
            override fun onError(error: Throwable) { heard += "error ${error.message}" }
        })
        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(DynamicFormsActivity::class.java.name, intent.component!!.className)
        ShadowChoreographer.setPaused(true)
        val screen = Robolectric.buildActivity(DynamicFormsActivity::class.java, intent).setup().get()
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); nodes(screen).any { it.says("Your name") } }
        assertTrue(nodes(screen).any { it.says("About you") })

        // The question is required: Finish stays disabled until it is answered.
        assertTrue(clickable(screen, "Finish").config.contains(SemanticsProperties.Disabled))
        nodes(screen).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Ada"))
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); !clickable(screen, "Finish").config.contains(SemanticsProperties.Disabled) }

        click(screen, "Finish")
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); heard.isNotEmpty() && server.requests.any { it.contains("AE_SIGNATURE") } }
        assertEquals(listOf("forms {name=Ada}"), heard)
        val submitted = JSONObject(server.requests.single { it.startsWith("/omni/form-answer/submit ") }.substringAfter(' '))
        assertEquals("""[{"questionId":"name","answer":"Ada"}]""", submitted.getJSONArray("answers").toString())
        assertTrue(screen.isFinishing)
    }
}
