package com.cylanix.container

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.modal2.ModalPresenter
import com.cylanix.container.webview.WebViewActivity
import com.cylanix.core.libs.modalpresenter.ModalActivity
import com.cylanix.coremodules.webview.CoreWebView
import ioc.ServiceRegistry
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The wallet plug-in (job B4): a page's wallet action goes through the page bridge to the container's wallet
 * plug-in, and the wallet opens its account page in the registered modal presenter; and the wallet's Interac
 * plug-in (B14) opens an interac.ca page outside the web view.
 */
@RunWith(RobolectricTestRunner::class)
class WalletPluginTest {

    private lateinit var application: ContainerApplication
    private lateinit var web: WebView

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
        while (shadowOf(application).nextStartedActivity != null) Unit
    }

    @Test
    fun showTransactionsOpensTheTransactionsPageInTheModal() {
        val bridge = shadowOf(web).getJavascriptInterface("CoreWebViewAndroid")
        bridge.javaClass.getMethod("onMessage", String::class.java, String::class.java, String::class.java, String::class.java)
            .invoke(bridge, "cylanix/fnv-container/wallet", "showTransactions", "{}", "t")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val started = shadowOf(application).nextStartedActivity
        assertEquals(ModalActivity::class.java.name, started.component!!.className)
        val uuid = started.getStringExtra("UUID_KEY")
        val presenter = ServiceRegistry.instance.resolve(ModalPresenter::class.java)!!
        assertEquals("Transactions", presenter.configs[uuid]!!.titleText)
        val page = presenter.contents[uuid]!!(application) as CoreWebView
        assertEquals("/account/transactions", page.source)

        // A network action answers the code's error answer (null) when the wallet API gives no balances.
        bridge.javaClass.getMethod("onMessage", String::class.java, String::class.java, String::class.java, String::class.java)
            .invoke(bridge, "cylanix/fnv-container/wallet", "getBalances", "{}", "b")
        repeat(50) { if (shadowOf(web).lastEvaluatedJavascript?.contains("\"b\"") != true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }
        assertEquals("coreWebView.private.resolvePromise(\"b\", true, \"null\")", shadowOf(web).lastEvaluatedJavascript)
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
