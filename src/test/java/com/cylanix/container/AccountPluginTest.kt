package com.cylanix.container

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.account.AccountCoordinator
import app.auth3.AppUtils
import app.auth4.RefreshableSession
import app.auth4.Token
import app.config7.CoreConfig
import app.di10.ProveSdkClient
import app.domain.ICoreConfig
import app.modal2.ModalPresenter
import com.cylanix.core.libs.modalpresenter.ModalActivity
import com.cylanix.coremodules.webview.CoreWebView
import com.sun.net.httpserver.HttpServer
import org.robolectric.android.controller.ActivityController
import ioc.ServiceRegistry
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import android.view.View
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.time.Duration
import java.util.Base64

/**
 * The account plug-in: a page's account actions go through the page bridge to the account plug-in, which
 * answers through the account wrapper and the account coordinator: the signed-in user comes from the user API of the
 * configured core API host (a server on this machine) after the stored session is renewed with its login token; a
 * logged-out page gets no session and clearSession drops the stored one; launchLogin opens the login page in the
 * modal; keepAlive is answered; a signed-in page is authenticated. acceptTerms, verifyUser, launchSignup and setupMFA
 * open their pages in the modal and answer with what the page there does (the join page's session, its flow-complete,
 * its close).
 */
@RunWith(RobolectricTestRunner::class)
class AccountPluginTest {

    private lateinit var application: ContainerApplication
    private lateinit var web: WebView

    @org.junit.After
    fun stop() = com.cylanix.container.stopContainer()

    @Before
    fun start() {
        application = ApplicationProvider.getApplicationContext()
        web = launchWebView()
        while (shadowOf(application).nextStartedActivity != null) Unit
    }

    /** Posts a message to [page]'s bridge as its page does. */
    private fun post(page: WebView, topic: String, method: String, params: String, id: String?) {
        val bridge = shadowOf(page).getJavascriptInterface("CoreWebViewAndroid")
        bridge.javaClass.getMethod("onMessage", String::class.java, String::class.java, String::class.java, String::class.java)
            .invoke(bridge, topic, method, params, id)
    }

    private fun ask(action: String, id: String) = sendPageMessage(web, "cylanix/fnv-container/account", action, "{}", id, tries = 100)

    /** The answer the page gets to its message [id]. */
    private fun answer(id: String) = awaitAnswer(web, id, tries = 100)

    private fun jwt(name: String): String {
        val part = { s: String -> Base64.getUrlEncoder().withoutPadding().encodeToString(s.toByteArray()) }
        val now = System.currentTimeMillis() / 1000
        return part("{\"alg\":\"none\"}") + "." + part("{\"crt\":$now,\"exp\":${now + 3600},\"n\":\"$name\"}") + ".sig"
    }

    private fun productKey() = AppUtils.getSessionName(ServiceRegistry.instance.get(ICoreConfig::class.java)!!.firstBufferedValue()!!.appDomain)

    /** Signs in: the product's session is in the account's session store, as the login leaves it. */
    private fun signIn() = runBlocking {
        AccountCoordinator.controller.sessionManager.localSessionStore
            .updateLocalSession(productKey(), RefreshableSession("s1", Token(jwt("auth1")), Token(jwt("login1"))))
    }

    @Test
    fun getUserAnswersTheSignedInUserFromTheUserApi() {
        val renewed = jwt("auth2")
        var userStatus = 200
        var userToken: String? = null
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        fun serve(path: String, status: () -> Int, body: String) = server.createContext(path) { exchange ->
            if (path == "/user") userToken = exchange.requestHeaders.getFirst("X-Auth-Token")
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(status(), bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        serve("/sessions", { 200 }, """{"sessions":[{"session_id":"s2","id":"$renewed","login_token":"${jwt("login2")}"}]}""")
        serve("/user", { userStatus }, """{"users":[{"id":"u1","first_name":"Ada","last_name":"Lee","username":"ada",
            "has_deposited":true,"email":"ada@example.com","country":"US","onboarding":{"active":true},
            "date_created":"2024-01-02","entries":{"upcoming":{"count":1,"stake_total":5.0},
            "live":{"count":2,"prize_total":30.5,"stake_total":10.0}}}]}""")
        server.start()
        try {
            CoreConfig.instanceHolder.channel.tryEmit(ProveSdkClient(application, "sportsbook", "client-token",
                "custom:http://127.0.0.1:${server.address.port},https://sportsbook.qa.staging.example").client)
            signIn()
            // The start's reality check asks for the signed-in user first; a later request for the product's user
            // cancels an earlier one, so the page asks once that lookup has ended.
            repeat(100) { if (userToken == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) } }
            userToken = null

            // The user of the renewed session, as the page's account user.
            assertEquals("""coreWebView.private.resolvePromise("u", true, "{\"country\":\"US\",\"dateCreated\":\"2024-01-02\",""" +
                """\"email\":\"ada@example.com\",\"entries\":{\"live\":{\"count\":2,\"prizeTotal\":30.5,\"stakeTotal\":10.0},""" +
                """\"upcoming\":{\"count\":1,\"prizeTotal\":0.0,\"stakeTotal\":5.0}},\"firstName\":\"Ada\",\"hasDeposited\":true,""" +
                """\"lastName\":\"Lee\",\"onboarding\":{\"active\":true},\"userId\":\"u1\",\"username\":\"ada\"}")""", ask("getUser", "u"))
            assertEquals(renewed, userToken)

            // The user API fails: the page gets the code's error.
            userStatus = 500
            assertTrue(ask("getUser", "e").contains("User is null"))
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun loggedOutHasNoSessionAndClearSessionDropsTheStoredOne() {
        assertEquals("coreWebView.private.resolvePromise(\"g\", true, \"null\")", ask("getSession", "g"))

        LocalApi().use {
            signIn()
            assertEquals("coreWebView.private.resolvePromise(\"c\", true, \"\")", ask("clearSession", "c"))
            val store = AccountCoordinator.controller.sessionManager.persistentSessionDataSource
            repeat(100) { if (store.loadSession(productKey()) != null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) } }
            assertNull(store.loadSession(productKey()))
        }
    }

    @Test
    fun launchLoginOpensTheLoginPageInTheModal() {
        postPageMessage(web, "cylanix/fnv-container/account", "launchLogin", "{}", "l")
        var started: Intent? = null
        repeat(50) { if (started == null) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
            started = shadowOf(application).nextStartedActivity } }

        assertEquals(ModalActivity::class.java.name, started!!.component!!.className)
        val presenter = ServiceRegistry.instance.resolve(ModalPresenter::class.java)!!
        val page = presenter.contents[started!!.getStringExtra("UUID_KEY")]!!(application) as CoreWebView
        assertEquals("/login", page.source)
    }

    @Test
    fun keepAliveIsAnswered() {
        assertEquals("coreWebView.private.resolvePromise(\"k\", true, \"\")", ask("keepAlive", "k"))
    }

    @Test
    fun signedInPageIsAuthenticated() {
        signIn()
        assertEquals("coreWebView.private.resolvePromise(\"a\", true, \"{\\\"authenticationStatus\\\":\\\"AUTHENTICATED\\\"}\")",
            ask("getAuthenticationStatus", "a"))
    }

    /** Sends [action] (its own message id), and shows the modal it opens, whose page is at [path]. */
    private fun open(action: String, path: String): ActivityController<ModalActivity> {
        post(web, "cylanix/fnv-container/account", action, "{}", action)
        val modal = Robolectric.buildActivity(ModalActivity::class.java, awaitStartedActivity(ModalActivity::class.java, 100)).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(shadowOf(findWebView(modal.get().window.decorView)!!).lastLoadedUrl.contains("$path?"))
        return modal
    }

    /**
     * acceptTerms and verifyUser show their page in the modal; the page's flow-complete answers the asking page and
     * closes the modal (its handler reaches the modal, which is shown after the page's view is built).
     */
    @Test
    fun termsAndVerificationAnswerTheirPagesFlowCompleteAndCloseTheModal() {
        for ((action, path, key) in listOf(Triple("acceptTerms", "/user-onboarding/accept-terms", "wasAccepted"),
                Triple("verifyUser", "/verification", "userVerified"))) {
            val modal = open(action, path)
            post(findWebView(modal.get().window.decorView)!!, "flow-complete", "complete", "{}", null)
            assertEquals("coreWebView.private.resolvePromise(\"$action\", true, \"{\\\"$key\\\":true}\")", answer(action))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            assertTrue(modal.get().isFinishing)
            modal.pause().stop().destroy()
        }
    }

    /**
     * launchSignup shows the join page (launchLogin the login page) and answers with the session that the join page
     * gives; setupMFA shows the two-factor page and answers once it is closed.
     */
    @Test
    fun signupAnswersTheJoinPagesSessionAndSetupMfaAnswersWhenClosed() {
        val join = open("launchSignup", "/join")
        post(findWebView(join.get().window.decorView)!!, "account-session", "new",
            "{\"session\":{\"sessionId\":\"s9\",\"authToken\":\"${jwt("auth9")}\",\"loginToken\":\"${jwt("login9")}\"}}", null)
        assertTrue(answer("launchSignup").contains("\\\"sessionId\\\":\\\"s9\\\""))
        join.pause().stop().destroy()

        val mfa = open("setupMFA", "/account/two-factor-authentication")
        mfa.get().findViewById<View>(com.cylanix.container.R.id.trailing_action_icon).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        mfa.pause().stop().destroy()
        assertEquals("coreWebView.private.resolvePromise(\"setupMFA\", true, \"\")", answer("setupMFA"))
    }
}
