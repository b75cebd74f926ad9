package com.telrofen.welcome_sdk

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.cylanix.container.findView
import com.telrofen.welcome_sdk.modules.AES
import com.telrofen.welcome_sdk.modules.CombinedConsent
import com.telrofen.welcome_sdk.results.CombinedConsentResult
import com.telrofen.welcome_sdk.ui.combined_consent.CombinedConsentActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * Combined consent: a flow's consent module (after the SDK is set up on a server on 127.0.0.1, as the page's ID
 * scan sets it up) opens its screen (CombinedConsentActivity), which shows the server's consent; its signature moves
 * the flow on, and a refused one ends the onboarding with the error. The WebView's engine is played by calling its
 * client's onPageFinished once the terms are loaded.
 */
@RunWith(RobolectricTestRunner::class)
class CombinedConsentTest {

    private val server = SdkServer()
    private val heard = mutableListOf<String>()

    @After
    fun stop() {
        server.stop()
        com.cylanix.container.stopContainer()
    }

    /** The clickable node that shows [text] or holds the node that does; a checkbox is the clickable beside its text. */
    private fun clickableOrBeside(screen: Activity, text: String): SemanticsNode {
        var node = nodes(screen).first { it.says(text) }
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) {
            node = node.parent!!.children.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } ?: node.parent!!
        }
        return node
    }

    /**
     * Runs a flow of a consent module and an AES module as a host app does, and builds the consent screen that the
     * flow starts; once its terms are loaded, the WebView tells the page has loaded.
     */
    private fun openConsentScreen(): CombinedConsentActivity {
        server.answers["/omni/get/combined-consent"] = """{"languageConsentId":"lc-1","title":"Your consent",
            "content":"# Terms\nWe keep your data.","checkboxes":[{"id":"terms","text":"I accept the **terms**","optional":false},
            {"id":"news","text":"Send me news","optional":true}]}"""
        val wrapper = server.startSdk()
        val flow = FlowConfig.Builder().addModule(CombinedConsent("consent-1")).addModule(AES()).build()
        IncodeWelcome.getInstance().handleModules(wrapper, flow, object : IncodeWelcome.OnboardingListener() {
            override fun onCombinedConsentCompleted(result: CombinedConsentResult) { heard += "consent ${result.consentsSigned}" }
            override fun onUserCancelled() { heard += "cancelled" }
            override fun onError(error: Throwable) { heard += "error ${error.message}" }
        })
        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(CombinedConsentActivity::class.java.name, intent.component!!.className)
        ShadowChoreographer.setPaused(true)
        val screen = Robolectric.buildActivity(CombinedConsentActivity::class.java, intent).setup().get()
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); nodes(screen).any { it.says("Your consent") } }
        val webView = findView(screen.window.decorView, WebView::class.java)!!
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); shadowOf(webView).lastLoadDataWithBaseURL != null }
        assertTrue(shadowOf(webView).lastLoadDataWithBaseURL.data.contains("<h1>Terms</h1>"))
        // Until the page has loaded, nothing can be ticked.
        assertFalse(nodes(screen).any { it.says("I accept the terms") })
        shadowOf(webView).webViewClient.onPageFinished(webView, null)
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); nodes(screen).any { it.says("I accept the terms") } }
        return screen
    }

    @Test
    fun tickingTheRequiredConsentAndContinuingSignsItAndTheFlowMovesOn() {
        val screen = openConsentScreen()
        assertTrue(clickable(screen, "Continue").config.contains(SemanticsProperties.Disabled))
        clickableOrBeside(screen, "I accept the terms").config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); !clickable(screen, "Continue").config.contains(SemanticsProperties.Disabled) }

        server.answers["/omni/sign-combined-consent"] = """{"success":true}"""
        click(screen, "Continue")
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); heard.isNotEmpty() && server.requests.any { it.contains("AE_SIGNATURE") } }
        assertEquals(listOf("consent true"), heard)
        val signature = JSONObject(server.requests.single { it.startsWith("/omni/sign-combined-consent ") }.substringAfter(' '))
        assertEquals("lc-1", signature.getString("languageConsentId"))
        assertEquals("""{"terms":true,"news":false}""", signature.getJSONObject("consents").toString())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aRefusedSignatureEndsTheOnboardingWithTheErrorAndNoNextModule() {
        val screen = openConsentScreen()
        clickableOrBeside(screen, "I accept the terms").config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); !clickable(screen, "Continue").config.contains(SemanticsProperties.Disabled) }

        server.answers["/omni/sign-combined-consent"] = """{"success":false}"""
        click(screen, "Continue")
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); heard.isNotEmpty() }
        assertEquals(listOf("error Exception occurred while signing consents"), heard)
        assertFalse(server.requests.any { it.contains("AE_SIGNATURE") })
        assertTrue(screen.isFinishing)
    }
}
