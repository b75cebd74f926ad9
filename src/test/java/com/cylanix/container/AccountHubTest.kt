package com.cylanix.container

import account.hub.ui.CoreController
import android.app.Activity
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.account.AccountCoordinator
import app.auth3.AppUtils
import app.auth4.RefreshableSession
import app.auth4.Token
import app.domain.ICoreConfig
import com.cylanix.coremodules.webview.CoreWebView
import ioc.ServiceRegistry
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The account hub: the hub's controller opens its modal for a signed-in account (its session in the session
 * store, read by the account that the start registers), the modal shows the hub's wallet with its balance and the
 * deposit and withdraw buttons, and deposit opens the wallet's deposit page in a modal; the menu shows the config's
 * items, a link item opens its page in a modal web view, and the logout item (a page for the host's page delegate)
 * logs the account out.
 */
@RunWith(RobolectricTestRunner::class)
class AccountHubTest {

    @org.junit.After
    fun stopContainer() = com.cylanix.container.stopContainer()

    private fun jwt(expiresAt: Long): Token {
        val part = { s: String -> Base64.encodeToString(s.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) }
        return Token(part("{\"alg\":\"none\"}") + "." + part("{\"exp\":$expiresAt}") + ".sig")
    }

    private fun idle() = repeat(30) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { out.add(node); node.children.forEach(::walk) }
        fun find(view: View) {
            if (view is ViewRootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) (0 until view.childCount).forEach { find(view.getChildAt(it)) }
        }
        find(activity.window.decorView)
        return out
    }

    private fun texts(activity: Activity) =
        nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Taps the clickable node that holds [text] (or whose child holds it). */
    private fun tap(activity: Activity, text: String) {
        val node = nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        var target: SemanticsNode? = node
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        target!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Signs in and opens the hub's modal as the hub's controller does; returns the modal activity. */
    private fun openHub(app: ContainerApplication): Activity {
        ShadowChoreographer.setPaused(true)
        releaseComposeDispatcher()
        // Signed in: the product's session is in the account's session store, as the login leaves it.
        val domain = ServiceRegistry.instance.get(ICoreConfig::class.java)!!.firstBufferedValue()!!.appDomain
        val expires = System.currentTimeMillis() / 1000 + 3600
        runBlocking {
            AccountCoordinator.controller.sessionManager.localSessionStore
                .updateLocalSession(AppUtils.getSessionName(domain), RefreshableSession("s1", jwt(expires), jwt(expires)))
        }

        // The hub's controller opens its modal for the product (as its "account/hub" route handler does with the
        // product of the link); the modal presenter starts the modal activity, which Robolectric is given here.
        (CoreController.lazyInstance.value as CoreController).launchModal(domain)
        idle()
        val intent = shadowOf(app).nextStartedActivity
        val modal = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        idle()
        return modal
    }

    @Test
    fun hubOpensInAModalWithItsWalletAndDepositOpensTheDepositPage() {
        val app: ContainerApplication = ApplicationProvider.getApplicationContext()
        val modal = openHub(app)
        // The hub's wallet header: the main balance (the fallback config's "Balance"), withdraw and deposit ("Send").
        val shown = texts(modal)
        assertTrue(shown.toString(), shown.containsAll(listOf("Balance", "\$0.00", "Withdraw", "Send")))

        // Deposit runs the wallet's deposit: the wallet's deposit page opens in the modal activity.
        tap(modal, "Send")
        val page = shadowOf(app).nextStartedActivity
        assertEquals("com.cylanix.core.libs.modalpresenter.ModalActivity", page.component!!.className)
    }

    @Test
    fun theMenusTaxItemOpensItsPageInAModal() {
        val app: ContainerApplication = ApplicationProvider.getApplicationContext()
        val hub = openHub(app)
        // The fallback config's one menu item, a link: the hub's link presenter opens its page in a web view in a modal.
        tap(hub, "Tax center")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("com.cylanix.core.libs.modalpresenter.ModalActivity", intent.component!!.className)
        val page = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        idle()
        val webView = generateSequence(listOf<View>(page.window.decorView)) { views ->
            views.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }.ifEmpty { null }
        }.flatten().filterIsInstance<CoreWebView>().first().webView
        assertEquals("https://account.brandsite.example/account/tax-information", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun theMenusLogoutItemLogsTheAccountOut() {
        val hub = openHub(ApplicationProvider.getApplicationContext())
        // The fallback config's logout item, a page for the host's page delegate: the hub's logout clears the session.
        tap(hub, "Log out")
        val store = AccountCoordinator.controller.sessionManager.persistentSessionDataSource
        val key = AppUtils.getSessionName(ServiceRegistry.instance.get(ICoreConfig::class.java)!!.firstBufferedValue()!!.appDomain)
        repeat(50) { if (store.loadSession(key) != null) idle() }
        assertNull(store.loadSession(key))
    }
}
