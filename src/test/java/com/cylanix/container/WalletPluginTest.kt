package com.cylanix.container

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.config7.CoreConfig
import app.di10.ProveSdkClient
import app.modal2.ModalPresenter
import com.cylanix.core.libs.modalpresenter.ModalActivity
import com.cylanix.coremodules.webview.CoreWebView
import com.sun.net.httpserver.HttpServer
import ioc.ServiceRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.time.Duration

/**
 * The wallet plug-in: a page's wallet action goes through the page bridge to the container's wallet
 * plug-in, and the wallet opens its account page in the registered modal presenter; the page's balances and free bets
 * come from the wallet API under the core API host of the configured environment (a server on this machine), and a
 * failing API gives the code's error answer; and the wallet's Interac plug-in opens an interac.ca page outside
 * the web view.
 */
@RunWith(RobolectricTestRunner::class)
class WalletPluginTest {

    private lateinit var application: ContainerApplication
    private lateinit var web: WebView

    @org.junit.After
    fun stopContainer() = com.cylanix.container.stopContainer()

    @Before
    fun start() {
        application = ApplicationProvider.getApplicationContext()
        web = launchWebView()
        while (shadowOf(application).nextStartedActivity != null) Unit
    }

    @Test
    fun showTransactionsOpensTheTransactionsPageInTheModal() {
        postPageMessage(web, "cylanix/fnv-container/wallet", "showTransactions", "{}", "t")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val started = shadowOf(application).nextStartedActivity
        assertEquals(ModalActivity::class.java.name, started.component!!.className)
        val uuid = started.getStringExtra("UUID_KEY")
        val presenter = ServiceRegistry.instance.resolve(ModalPresenter::class.java)!!
        assertEquals("Transactions", presenter.configs[uuid]!!.titleText)
        val page = presenter.contents[uuid]!!(application) as CoreWebView
        assertEquals("/account/transactions", page.source)
    }

    /** Sends a wallet action as a page does and gives the answer the page gets. */
    private fun ask(action: String, id: String) = sendPageMessage(web, "cylanix/fnv-container/wallet", action, "{}", id, tries = 100)

    @Test
    fun balancesAndFreeBetsComeFromTheWalletApiOfTheConfiguredEnvironment() {
        var status = 200
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        fun serve(path: String, body: String) = server.createContext(path) { exchange ->
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        serve("/account/wallet", """{"wallet_balances":[{"currency":"USD","balance":12.5,"account_type":"CASH"}]}""")
        serve("/account/wallet/free-bets", """{"wallets":[{"id":7,"account_type":"FREE_BET","account_type_id":3,"balance":5.0,
            "currency":"USD","description":"Bet 5","expiry":"2026-12-31","context_rules":[{"operand_name":"sport",
            "operation":"in","right_operand":["soccer"]}]}]}""")
        server.start()
        try {
            // The core API host is the environment's setting (APP_ENVIRONMENT's custom:<api>,<web> form), here this machine.
            CoreConfig.instanceHolder.channel.tryEmit(ProveSdkClient(application, "sportsbook", "client-token",
                "custom:http://127.0.0.1:${server.address.port},https://sportsbook.qa.staging.example").client)

            assertEquals("""coreWebView.private.resolvePromise("b", true, "[{\"currency\":\"USD\",\"balance\":12.5,\"accountType\":\"CASH\"}]")""",
                ask("getBalances", "b"))
            assertEquals("""coreWebView.private.resolvePromise("f", true, "[{\"id\":7,\"account_type\":\"FREE_BET\",\"account_type_id\":3,""" +
                """\"balance\":5.0,\"currency\":\"USD\",\"description\":\"Bet 5\",\"expiry\":\"2026-12-31\",\"context_rules\":""" +
                """[{\"operand_name\":\"sport\",\"operation\":\"in\",\"right_operand\":[\"soccer\"]}]}]")""", ask("getFreeBets", "f"))
            // A rule's operand that is a number comes to the page as text.
            server.removeContext("/account/wallet/free-bets")
            serve("/account/wallet/free-bets", """{"wallets":[{"id":7,"account_type":"FREE_BET","account_type_id":3,"balance":5.0,
                "currency":"USD","description":"Bet 5","expiry":"2026-12-31","context_rules":[{"operand_name":"sport",
                "operation":"in","right_operand":["soccer",5]}]}]}""")
            val answer = ask("getFreeBets", "n")
            assertTrue(answer, answer.contains("""\"right_operand\":[\"soccer\",\"5\"]"""))

            // The wallet API fails: the code's error answer (null).
            status = 500
            assertEquals("coreWebView.private.resolvePromise(\"e\", true, \"null\")", ask("getBalances", "e"))
        } finally {
            server.stop(0)
        }
    }

    /**
     * The other page actions open their pages and answer once the modal is closed (its "Back to App"); the top-up
     * page opens with its amounts and answers the balance it reports.
     */
    @Test
    fun pageActionsAnswerWhenTheirModalCloses() {
        val presenter = ServiceRegistry.instance.resolve(ModalPresenter::class.java)!!
        fun post(web: WebView, topic: String, method: String, params: String, id: String) {
            val bridge = shadowOf(web).getJavascriptInterface("CoreWebViewAndroid")
            bridge.javaClass.getMethod("onMessage", String::class.java, String::class.java, String::class.java, String::class.java)
                .invoke(bridge, topic, method, params, id)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        fun closeAndAnswer(modal: org.robolectric.android.controller.ActivityController<ModalActivity>, id: String): String {
            modal.pause().stop().destroy()
            repeat(50) { if (shadowOf(web).lastEvaluatedJavascript?.contains("\"$id\"") != true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }
            return shadowOf(web).lastEvaluatedJavascript!!
        }
        for ((action, title, path) in listOf(Triple("withdrawFunds", "Withdraw", "/withdrawals"),
            Triple("showTax", "Tax Information", "/account/tax-information"),
            Triple("showActivity", "Activity Statement", "/account/activity-statement"), Triple("showAccountHome", "Account", "/account"))) {
            post(web, "cylanix/fnv-container/wallet", action, "{}", action)
            val started = shadowOf(application).nextStartedActivity
            val modal = Robolectric.buildActivity(ModalActivity::class.java, started).setup()
            val uuid = started.getStringExtra("UUID_KEY")
            assertEquals(title, presenter.configs[uuid]!!.titleText)
            assertEquals(path, (presenter.contents[uuid]!!(application) as CoreWebView).source)
            (presenter.configs[uuid]!!.trailingActionItem as alert.presenter.Text).onClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals("coreWebView.private.resolvePromise(\"$action\", true, \"\")", closeAndAnswer(modal, action))
        }

        post(web, "cylanix/fnv-container/wallet", "topUpFunds", "{\"topUpAmount\":25.5,\"balanceRequired\":100}", "u")
        val started = shadowOf(application).nextStartedActivity
        val modal = Robolectric.buildActivity(ModalActivity::class.java, started).setup()
        val page = presenter.contents[started.getStringExtra("UUID_KEY")]!!(application) as CoreWebView
        assertEquals("/account/deposit/reload-balance?topUpAmount=25.5&balanceRequired=100.0", page.source)
        post(page.webView, "topup-complete", "topUpComplete", "{\"newBalance\":40.5}", "c")
        assertEquals("coreWebView.private.resolvePromise(\"u\", true, \"{\\\"balance\\\":40.5}\")", closeAndAnswer(modal, "u"))
    }

    /** A wallet action that fails (a top-up whose amount is not a number) answers the page with the error. */
    @Test
    fun failedActionAnswersThePageWithTheError() {
        val answer = sendPageMessage(web, "cylanix/fnv-container/wallet", "topUpFunds", "{\"topUpAmount\":\"ten\",\"balanceRequired\":100}", "x")
        assertTrue(answer, answer.startsWith("coreWebView.private.resolvePromise(\"x\", true, \"{\\\"code\\\""))
    }

    @Test
    fun interacPageOpensOutsideTheWebView() {
        val url = "https://etransfer.interac.ca/pay"
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, url)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val started = shadowOf(application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse(url), started.data)
    }
}
