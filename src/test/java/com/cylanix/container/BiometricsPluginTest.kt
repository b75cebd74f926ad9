package com.cylanix.container

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.biometrics2.R
import com.cylanix.core.libs.accountbiometrics.prompt.BiometricsPromptActivity
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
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

/**
 * The account biometrics plug-in, which the start registers and adds to the core registry, answering the page
 * through the CoreWebView's "CoreWebViewAndroid" interface. Storing and reading credentials behind the prompt (with the
 * keystore stand-in's cipher) runs in BiometricLoginTest.
 * Its own sandbox (the @Config names a package of no classes): the plug-in keeps the first Application of the process
 * in its singletons, as in the app, so this test must be the first start in its sandbox.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.cylanix.container.sandbox.biometrics"])
class BiometricsPluginTest {

    private lateinit var application: ContainerApplication
    private lateinit var web: WebView

    @org.junit.After
    fun stopContainer() = com.cylanix.container.stopContainer()

    @Before
    fun start() {
        application = ApplicationProvider.getApplicationContext()
        web = launchWebView()
    }

    @Test
    fun biometricsAnswerAvailabilityAndCredentialCalls() {
        val namespace = "{\"namespace\":\"u1\"}"
        // Robolectric's device reports strong biometrics; nothing is stored for the namespace yet.
        assertEquals("coreWebView.private.resolvePromise(\"a\", true, \"{\\\"biometrics\\\":\\\"NO_DATA\\\",\\\"manufacturer\\\":\\\"robolectric\\\"}\")",
            sendPageMessage(web, "account-biometrics", "getAvailability", namespace, "a", tries = 100))
        assertTrue(sendPageMessage(web, "account-biometrics", "deleteCredentials", namespace, "d", tries = 100).endsWith("\"true\")"))
        // Promote-and-set first shows the page's alert in the prompt activity; declining it answers false.
        postPageMessage(web, "account-biometrics", "promoteAndSetCredentials",
            "{\"namespace\":\"u1\",\"data\":\"secret\",\"alert\":{\"title\":\"Sign in faster\"}}", "p")
        val prompt = Robolectric.buildActivity(BiometricsPromptActivity::class.java,
            awaitStartedActivity(BiometricsPromptActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (prompt.supportFragmentManager.fragments.single() as DialogFragment).requireDialog()
        assertEquals("Sign in faster", dialog.findViewById<TextView>(R.id.tv_cancelled_title).text.toString())
        dialog.findViewById<View>(R.id.tv_secondary_btn).performClick()
        assertTrue(awaitAnswer(web, "p", tries = 100).endsWith("\"false\")"))
        // A device without strong biometrics says so.
        Shadow.extract<ShadowBiometricManager>(application.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        assertTrue(sendPageMessage(web, "account-biometrics", "getAvailability", namespace, "n", tries = 100).contains("NOT_SUPPORTED"))
    }
}
