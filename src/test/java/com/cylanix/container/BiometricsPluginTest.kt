package com.cylanix.container

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.biometrics2.R
import com.cylanix.core.libs.accountbiometrics.prompt.BiometricsPromptActivity
import android.hardware.biometrics.BiometricManager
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The account biometrics plug-in (B10), which the start registers and adds to the core registry, answering the page
 * through the CoreWebView's "CoreWebViewAndroid" interface. Under Robolectric the keystore is absent, so reading and
 * storing credentials (which need a keystore cipher from the prompt) can't run; what runs is tested.
 * Its own sandbox (the @Config names a package of no classes): the plug-in keeps the first Application of the process
 * in its singletons, as in the app, so this test must be the first start in its sandbox.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.cylanix.container.sandbox.biometrics"])
class BiometricsPluginTest {

    private lateinit var application: ContainerApplication
    private lateinit var web: WebView
    private lateinit var bridge: Any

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
        application = ApplicationProvider.getApplicationContext()
        val intent = Intent(application, WebViewActivity::class.java).putExtra("extra_url", "https://sportsbook.cylanix.com/")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        web = find(activity.window.decorView)!!
        bridge = shadowOf(web).getJavascriptInterface("CoreWebViewAndroid")
    }

    private fun post(topic: String, method: String, params: String, callbackId: String) {
        bridge.javaClass.getMethod("onMessage", String::class.java, String::class.java, String::class.java, String::class.java)
            .invoke(bridge, topic, method, params, callbackId)
    }

    /** Waits (work runs off the main thread) for the promise [callbackId] to be settled. */
    private fun answer(callbackId: String): String {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val js = shadowOf(web).lastEvaluatedJavascript
            if (js != null && js.contains("\"$callbackId\"")) return js
            Thread.sleep(20)
        }
        throw AssertionError("No answer to $callbackId")
    }

    private fun send(topic: String, method: String, params: String, callbackId: String): String {
        post(topic, method, params, callbackId)
        return answer(callbackId)
    }

    /** The intent of the [activity] that the plug-in started (maybe from a worker thread); other starts are skipped. */
    private fun started(activity: Class<*>): Intent {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            generateSequence { shadowOf(application).nextStartedActivity }.firstOrNull { it.component?.className == activity.name }
                ?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("${activity.simpleName} not started")
    }

    @Test
    fun biometricsAnswerAvailabilityAndCredentialCalls() {
        val namespace = "{\"namespace\":\"u1\"}"
        // Robolectric's device reports strong biometrics; nothing is stored for the namespace yet.
        assertEquals("coreWebView.private.resolvePromise(\"a\", true, \"{\\\"biometrics\\\":\\\"NO_DATA\\\",\\\"manufacturer\\\":\\\"robolectric\\\"}\")",
            send("account-biometrics", "getAvailability", namespace, "a"))
        assertTrue(send("account-biometrics", "deleteCredentials", namespace, "d").endsWith("\"true\")"))
        // Promote-and-set first shows the page's alert in the prompt activity; declining it answers false.
        post("account-biometrics", "promoteAndSetCredentials", "{\"namespace\":\"u1\",\"data\":\"secret\",\"alert\":{\"title\":\"Sign in faster\"}}", "p")
        val prompt = Robolectric.buildActivity(BiometricsPromptActivity::class.java, started(BiometricsPromptActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (prompt.supportFragmentManager.fragments.single() as DialogFragment).requireDialog()
        assertEquals("Sign in faster", dialog.findViewById<TextView>(R.id.tv_cancelled_title).text.toString())
        dialog.findViewById<View>(R.id.tv_secondary_btn).performClick()
        assertTrue(answer("p").endsWith("\"false\")"))
        // A device without strong biometrics says so.
        Shadow.extract<ShadowBiometricManager>(application.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        assertTrue(send("account-biometrics", "getAvailability", namespace, "n").contains("NOT_SUPPORTED"))
    }
}
