package com.cylanix.container

import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.DialogFragment
import app.account.AccountCoordinator
import app.biometrics2.R
import app.quadedex.result.QuadeDexFailure
import biometrics.BiometricPromptInfo
import com.cylanix.core.libs.accountbiometrics.prompt.BiometricsPromptActivity
import com.cylanix.core.libs.accountfitforplay.ui.QuadeDexActivity
import javax.crypto.Cipher
import keystore.Cryptographer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Biometric login (D1): with credentials the page has stored behind biometrics, the page's launchLogin asks the
 * session store for a biometrics-or-normal session, whose request handler runs the biometric login (LoginController)
 * against the core API on this machine and stores the session it gives. The prompts' fingerprint is the test's: it
 * answers the prompt activity's callback with the keystore cipher the prompt asked for.
 * Its own sandbox (the @Config names a package of no classes), as the biometrics plug-in keeps the first Application.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.cylanix.container.sandbox.biologin"])
class BiometricLoginTest {

    private lateinit var web: WebView

    @org.junit.After
    fun stop() = com.cylanix.container.stopContainer()

    @Before
    fun start() {
        web = launchWebView()
    }

    /** Builds the started prompt activity and answers its prompt with a fingerprint that unlocks [cipher]. */
    private fun fingerprint(cipher: (BiometricPromptInfo?) -> Cipher): BiometricsPromptActivity {
        val intent = awaitStartedActivity(BiometricsPromptActivity::class.java)
        val prompt = Robolectric.buildActivity(BiometricsPromptActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        prompt.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()
            ?.requireDialog()?.findViewById<View>(R.id.tv_primary_btn)?.performClick()
        val result = BiometricPrompt.AuthenticationResult::class.java
            .getDeclaredConstructor(BiometricPrompt.CryptoObject::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }
            .newInstance(BiometricPrompt.CryptoObject(cipher(intent.getSerializableExtra("INPUT_KEY") as? BiometricPromptInfo)),
                BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)
        prompt.authenticationCallback.onAuthenticationSucceeded(result)
        return prompt
    }

    @Test
    fun storedBiometricCredentialsLogInOnLaunchLogin() {
        val now = System.currentTimeMillis() / 1000
        val auth = jwt(now, now + 3600)
        val login = jwt(now, now + 7200)
        LocalApi("""{"sessions":[{"session_id":"s-bio","id":"${auth.value}","login_token":"${login.value}"}],"users":[{"id":"u-1"}]}""").use { api ->
            postPageMessage(web, "account-biometrics", "promoteAndSetCredentials",
                "{\"namespace\":\"FD.dev\",\"data\":\"{\\\"email\\\":\\\"a@example.com\\\",\\\"password\\\":\\\"pw\\\"}\"}", "p")
            fingerprint { Cryptographer().encryptCipher() }
            assertTrue(awaitAnswer(web, "p", tries = 100).endsWith("\"true\")"))

            postPageMessage(web, "cylanix/fnv-container/account", "launchLogin", "{}", "l")
            fingerprint { Cryptographer().decryptCipher((it as BiometricPromptInfo.CipherDecrypt).iv) }
            Robolectric.buildActivity(QuadeDexActivity::class.java, awaitStartedActivity(QuadeDexActivity::class.java))
                .setup().get().viewModel.onResult(QuadeDexFailure(""))

            val posted = (1..100).firstNotNullOfOrNull {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                api.requests.poll(20, TimeUnit.MILLISECONDS)?.takeIf { it.startsWith("POST /sessions") }
            }
            assertTrue(posted!!.contains("\"email\":\"a@example.com\""))
            assertTrue(awaitAnswer(web, "l", tries = 100).contains("s-bio"))
            assertEquals("s-bio", AccountCoordinator.controller.sessionManager.localSessionStore.persistentSessionDataSource
                .loadSession("session-sportsbook")?.id)
        }
    }
}
