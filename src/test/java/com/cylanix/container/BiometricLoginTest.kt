package com.cylanix.container

import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.DialogFragment
import app.account.AccountCoordinator
import app.biometrics2.R
import app.modal2.ModalPresenter
import app.quadedex.result.QuadeDexFailure
import androidx.test.core.app.ApplicationProvider
import com.cylanix.core.libs.modalpresenter.ModalActivity
import com.cylanix.coremodules.webview.CoreWebView
import ioc.ServiceRegistry
import biometrics.BiometricPromptInfo
import com.cylanix.core.libs.accountbiometrics.prompt.BiometricsPromptActivity
import com.cylanix.core.libs.accountfitforplay.ui.QuadeDexActivity
import javax.crypto.Cipher
import keystore.Cryptographer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Biometric login: with credentials the page has stored behind biometrics, the page's launchLogin asks the
 * session store for a biometrics-or-normal session, whose request handler runs the biometric login (LoginController)
 * against the core API on this machine and stores the session it gives. The prompts' fingerprint is the test's: it
 * answers the prompt activity's callback with the keystore cipher the prompt asked for.
 * Its own sandbox (the @Config names a package of no classes), as the biometrics plug-in keeps the first Application.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.cylanix.container.sandbox.biologin"])
class BiometricLoginTest {

    @org.junit.After
    fun stop() = com.cylanix.container.stopContainer()

    @Test
    fun storedBiometricCredentialsLogInOnLaunchLogin() {
        val web = launchWebView()
        biometricLogin(web, "{${session()}}").use {
            assertTrue(awaitAnswer(web, "l", tries = 100).contains("s-bio"))
            assertEquals("s-bio", AccountCoordinator.controller.sessionManager.localSessionStore.persistentSessionDataSource
                .loadSession("session-sportsbook")?.id)
        }
    }
}

/**
 * Biometric login of a user whose verification statuses on the core API hold an outstanding one: the login opens
 * the onboarding page with the session in the modal. In a sandbox of its own, as [BiometricLoginTest].
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.cylanix.container.sandbox.biologinverification"])
class BiometricLoginVerificationTest {

    @org.junit.After
    fun stop() = com.cylanix.container.stopContainer()

    /**
     * Each time (the second after clearSession) the page opens with the session's tokens as cookies, and the login
     * waits for, answers with and stores the session that this page hands back.
     */
    @Test
    fun outstandingVerificationOpensTheVerificationPage() {
        val web = launchWebView()
        val now = System.currentTimeMillis() / 1000
        // What the store stores: a renewal that the start makes after the login (this server answers it with s-bio) may
        // store its own session after the page's.
        val stored = java.util.concurrent.CopyOnWriteArrayList<String?>()
        AccountCoordinator.controller.sessionManager.localSessionStore.subscribe { _, session -> stored += session?.id }
        for (id in listOf("s-onb-1", "s-onb-3")) biometricLogin(web, """{${session()},"verification_statuses":[{"verification_status":"PENDING","verification_type":"ID"}]}""").use {
            val modal = awaitStartedActivity(ModalActivity::class.java)
            val page = ServiceRegistry.instance.resolve(ModalPresenter::class.java)!!.contents[modal.getStringExtra("UUID_KEY")]!!(
                ApplicationProvider.getApplicationContext()) as CoreWebView
            assertEquals("/login", page.source)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals("s-bio", page.cookies["Session-ID"])
            postPageMessage(findWebView(page)!!, "account-session", "new",
                """{"sessionId":"$id","authToken":"${jwt(now, now + 3600).value}","loginToken":"${jwt(now, now + 7200).value}"}""", "n")
            awaitAnswer(web, "l", tries = 100, expected = id)
            assertTrue(stored.toString(), id in stored)
            sendPageMessage(web, "cylanix/fnv-container/account", "clearSession", "{}", "c")
        }
    }
}

/**
 * Credentials that the page stores behind biometrics for two namespaces: the first one's still reads back after the
 * second is stored. In a sandbox of its own, as [BiometricLoginTest].
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.cylanix.container.sandbox.biocredentials"])
class BiometricCredentialsTest {

    @org.junit.After
    fun stop() = com.cylanix.container.stopContainer()

    @Test
    fun credentialsOfTwoNamespacesEachReadBack() {
        val web = launchWebView()
        for (namespace in listOf("u1", "u2")) {
            postPageMessage(web, "account-biometrics", "setCredentials", "{\"namespace\":\"$namespace\",\"data\":\"pw-$namespace\"}", "s$namespace")
            fingerprint { Cryptographer().encryptCipher() }
            assertTrue(awaitAnswer(web, "s$namespace", tries = 100).endsWith("\"true\")"))
        }
        postPageMessage(web, "account-biometrics", "getCredentials", "{\"namespace\":\"u1\"}", "g")
        fingerprint { Cryptographer().decryptCipher((it as BiometricPromptInfo.CipherDecrypt).iv) }
        assertTrue(awaitAnswer(web, "g", tries = 100).contains("pw-u1"))
    }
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

/**
 * Stores credentials behind biometrics and sends launchLogin against a core API answering [answer] to every request;
 * gives the server, once the login has posted its session request and asked the user's verification statuses.
 */
private fun biometricLogin(web: WebView, answer: String): LocalApi {
    val api = LocalApi(answer)
    postPageMessage(web, "account-biometrics", "promoteAndSetCredentials",
        "{\"namespace\":\"FD.dev\",\"data\":\"{\\\"email\\\":\\\"a@example.com\\\",\\\"password\\\":\\\"pw\\\"}\"}", "p")
    fingerprint { Cryptographer().encryptCipher() }
    assertTrue(awaitAnswer(web, "p", tries = 100).endsWith("\"true\")"))

    postPageMessage(web, "cylanix/fnv-container/account", "launchLogin", "{}", "l")
    fingerprint { Cryptographer().decryptCipher((it as BiometricPromptInfo.CipherDecrypt).iv) }
    Robolectric.buildActivity(QuadeDexActivity::class.java, awaitStartedActivity(QuadeDexActivity::class.java))
        .setup().get().viewModel.onResult(QuadeDexFailure(""))

    val seen = mutableListOf<String>()
    (1..100).firstOrNull {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        api.requests.poll(20, TimeUnit.MILLISECONDS)?.let { seen += it }
        seen.any { it.startsWith("GET /users/u-1/verification-statuses") }
    }
    assertTrue(seen.first { it.startsWith("POST /sessions") }.contains("\"email\":\"a@example.com\""))
    assertTrue(seen.any { it.startsWith("GET /users/u-1/verification-statuses") })
    return api
}

/** The core API's session answer: the session "s-bio" (its tokens valid now) of the user "u-1". */
private fun session(now: Long = System.currentTimeMillis() / 1000) =
    """"sessions":[{"session_id":"s-bio","id":"${jwt(now, now + 3600).value}","login_token":"${jwt(now, now + 7200).value}"}],"users":[{"id":"u-1"}]"""
