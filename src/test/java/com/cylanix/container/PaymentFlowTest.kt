package com.cylanix.container

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.modal2.ModalPresenter
import com.cylanix.core.libs.wallet.trustly.LightboxActivity
import com.cylanix.coremodules.webview.CoreWebView
import ioc.ServiceRegistry
import net.trustly.android.sdk.views.TrustlyView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The payment web flow: the wallet's deposit page opens in the modal presenter with the payment capability,
 * and the page's ACH calls ("payment" topic) reach the payment flow's handlers: ACH through Trustly opens the Trustly
 * lightbox, Interchecks opens its widget page (no Custom Tabs browser here, so the default browser's view intent).
 * The lightbox's Trustly view answers the page when its web view reaches the return URL (the result) or the cancel URL.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentFlowTest {

    @org.junit.After
    fun stopContainer() = com.cylanix.container.stopContainer()

    private fun send(web: WebView, topic: String, method: String, params: String, callbackId: String) {
        postPageMessage(web, topic, method, params, callbackId)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private val application get() = ApplicationProvider.getApplicationContext<ContainerApplication>()

    /** The wallet opens its deposit page in the modal; the modal's content is the payment page's web view. */
    private fun depositPage(): CoreWebView {
        val web = launchWebView()
        while (shadowOf(application).nextStartedActivity != null) Unit
        send(web, "cylanix/fnv-container/wallet", "depositFunds", "{}", "d")
        val uuid = shadowOf(application).nextStartedActivity.getStringExtra("UUID_KEY")
        return ServiceRegistry.instance.resolve(ModalPresenter::class.java)!!.contents[uuid]!!(application) as CoreWebView
    }

    @Test
    fun achThroughTrustlyOpensTheLightboxAndInterchecksItsPage() {
        val page = depositPage()
        assertEquals("/account/deposit", page.source)

        send(page.webView, "payment", "payment/PAY_WITH_MY_BANK_ACH", "{\"establishData\":{\"merchantId\":\"m1\"}}", "t")
        val lightbox = shadowOf(application).nextStartedActivity
        assertEquals(LightboxActivity::class.java.name, lightbox.component!!.className)
        assertEquals(hashMapOf("merchantId" to "m1"), lightbox.getBundleExtra("ESTABLISH_DATA")!!.getSerializable("ESTABLISH_DATA"))

        send(page.webView, "payment", "payment/INTERCHECKS_ACH", "{\"widgetURL\":\"https://widget.interchecks.com/ach\"}", "i")
        val interchecks = shadowOf(application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, interchecks.action)
        assertEquals(Uri.parse("https://widget.interchecks.com/ach"), interchecks.data)
    }

    @Test
    fun trustlyLightboxAnswersThePageAtItsReturnAndCancelUrls() {
        val page = depositPage()
        // The lightbox's web view is sent to the return URL, then, in a second payment, to the cancel URL.
        for ((id, url, result) in listOf(Triple("r", "msdk://return?transactionId=tx-1", "tx-1"),
                Triple("c", "msdk://cancel", "Trustly flow cancelled"))) {
            send(page.webView, "payment", "payment/PAY_WITH_MY_BANK_ACH", "{\"establishData\":{\"merchantId\":\"m1\"}}", id)
            val lightbox = Robolectric.buildActivity(LightboxActivity::class.java, shadowOf(application).nextStartedActivity).setup().get()
            val trustly = findView(lightbox.window.decorView, TrustlyView::class.java)!!
            assertTrue(shadowOf(trustly.b).webViewClient.shouldOverrideUrlLoading(trustly.b, url))
            assertTrue(lightbox.isFinishing)
            assertTrue(awaitAnswer(page.webView, id).contains(result))
        }
    }
}
