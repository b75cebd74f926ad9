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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The payment web flow (job B14): the wallet's deposit page opens in the modal presenter with the payment capability,
 * and the page's ACH calls ("payment" topic) reach the payment flow's handlers: ACH through Trustly opens the Trustly
 * lightbox, Interchecks opens its widget page (no Custom Tabs browser here, so the default browser's view intent).
 */
@RunWith(RobolectricTestRunner::class)
class PaymentFlowTest {

    @org.junit.After
    fun stopContainer() = com.cylanix.container.stopContainer()

    private fun send(web: WebView, topic: String, method: String, params: String, callbackId: String) {
        postPageMessage(web, topic, method, params, callbackId)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun achThroughTrustlyOpensTheLightboxAndInterchecksItsPage() {
        val application = ApplicationProvider.getApplicationContext<ContainerApplication>()
        val web = launchWebView()
        while (shadowOf(application).nextStartedActivity != null) Unit

        // The wallet opens its deposit page in the modal; the modal's content is the payment page's web view.
        send(web, "cylanix/fnv-container/wallet", "depositFunds", "{}", "d")
        val uuid = shadowOf(application).nextStartedActivity.getStringExtra("UUID_KEY")
        val page = ServiceRegistry.instance.resolve(ModalPresenter::class.java)!!.contents[uuid]!!(application) as CoreWebView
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
}
