/*
 * Drives WebViewActivity under Robolectric and checks how the screen reacts by reading the
 * WebView's shadow and the Compose semantics tree. Each test calls launch first, because activity,
 * web and the semantics helpers only work once it has run. Page events are faked by calling the
 * WebView client's callbacks directly or by posting page messages, and the screen's answers are
 * read back from the shadow's last loaded URL or last evaluated JavaScript. A test that swaps
 * bindings with loadKoinModules does so before launch, and its assertion relies on the screen
 * picking the swapped bindings up as it starts.
 */
package com.cylanix.container

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.analytics.amplitude.FeatureFlagProvider
import com.cylanix.container.webview.WebViewActivity
import com.cylanix.libs.amplitude.plugin.AmplitudeExperimentFeatureFlagResponse
import com.cylanix.libs.amplitude.plugin.AmplitudeVariantDTO
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The container screen: back press through the web history, offline and error screens with retry, the page's
 * location permission request, the deep-link URL check and the in-app update flag; and the page's share.
 */
@RunWith(RobolectricTestRunner::class)
class ContainerScreenTest {

    private val app: ContainerApplication get() = ApplicationProvider.getApplicationContext()
    private lateinit var activity: WebViewActivity
    private lateinit var web: WebView

    /**
     * Stays null until launch runs. Teardown uses it to find the screen to end, so activities
     * built only to see them throw are never stored here.
     */
    private var screen: ActivityController<WebViewActivity>? = null

    /** The screen ends before the app stops, so that no frame of its Compose content is left pending for the next test. */
    @org.junit.After
    fun stopContainer() {
        // The screen is destroyed only if it is not already, so the lifecycle is never driven
        // twice.
        screen?.run { if (!get().isDestroyed) pause().stop().destroy() }
        idleFrames(1000)
        com.cylanix.container.stopContainer()
    }

    private fun launch(url: String) {
        // With the choreographer paused, frames do not run by themselves. They advance only
        // through the idleFrames calls that follow each step.
        ShadowChoreographer.setPaused(true)
        releaseComposeDispatcher()
        val intent = Intent(app, WebViewActivity::class.java).putExtra("extra_url", url)
        // The URL travels as the "extra_url" extra. setup takes the activity through create, start
        // and resume, so a URL the screen refuses throws right here.
        screen = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup()
        activity = screen!!.get()
        // Frames have to run before the WebView exists in the view tree. If it is not found, the
        // !! ends the test.
        idleFrames(3000)
        web = findView(activity.window.decorView, WebView::class.java)!!
    }

    /**
     * Flattens the semantics tree in pre-order, starting at the unmerged root of the first
     * RootForTest under the decor view. Because the tree is unmerged, each node keeps only its own
     * properties.
     */
    private fun nodes(node: SemanticsNode = findView(activity.window.decorView, RootForTest::class.java)!!.semanticsOwner.unmergedRootSemanticsNode): List<SemanticsNode> =
        listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Given null, reads the whole screen; given a node, reads only its subtree. Each node's Text
     * property is a list of annotated strings, and each one becomes a separate entry.
     */
    private fun texts(node: SemanticsNode? = null): List<String> = (if (node == null) nodes() else nodes(node))
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    private fun click(text: String) {
        // Picks the first clickable node whose subtree holds the text. A button that wraps a Text
        // "Try Again" matches, because texts(it) walks its children. If no node matches, first
        // throws.
        val button = nodes().first { it.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(it) }
        // The click action is called directly instead of sending a touch event. Frames are then
        // idled so the recomposition shows up.
        button.config[SemanticsActions.OnClick].action!!.invoke()
        idleFrames()
    }

    /**
     * First press: can go back, so goBack is called once and the activity stays. Second press:
     * cannot go back, so the count stays at 1 and the activity finishes instead.
     */
    @Test
    fun backGoesBackInTheWebHistoryThenLeaves() {
        launch("https://sportsbook.qa.staging.example/")
        shadowOf(web).setCanGoBack(true)
        activity.onBackPressedDispatcher.onBackPressed()
        idleFrames()
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertFalse(activity.isFinishing)

        shadowOf(web).setCanGoBack(false)
        activity.onBackPressedDispatcher.onBackPressed()
        idleFrames()
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun unreachableHostShowsTheOfflineScreenAndRetryReloads() {
        launch("https://sportsbook.qa.staging.example/")
        // -2 is WebViewClient.ERROR_HOST_LOOKUP. The test expects this error to lead to the
        // offline screen, while -6 (ERROR_CONNECT) at the end leads to the generic error screen.
        shadowOf(web).webViewClient.onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", "https://sportsbook.qa.staging.example/")
        idleFrames()
        // The full list of texts is the failure message, so a failing run shows what was on
        // screen.
        assertTrue(texts().toString(), "You are offline" in texts())

        click("Try Again")
        // Retrying reloads the WebView exactly once and removes the offline message.
        assertEquals(1, shadowOf(web).reloadInvocations)
        assertFalse("You are offline" in texts())

        shadowOf(web).webViewClient.onReceivedError(web, -6, "net::ERR_CONNECTION_REFUSED", "https://sportsbook.qa.staging.example/")
        idleFrames()
        assertTrue(texts().toString(), "Something went wrong" in texts())
    }

    /**
     * A page that failed to load and loads when the user retries is reported loaded: the page gets its safe-area
     * insets. (Robolectric's WebView reports no progress; the finish comes from a view at full progress.)
     */
    @Test
    fun pageThatLoadsOnRetryIsReportedLoaded() {
        val url = "https://sportsbook.qa.staging.example/"
        launch(url)
        val client = shadowOf(web).webViewClient
        client.onPageStarted(web, url, null)
        // This is the request-and-error overload, with a main-frame request, rather than the
        // string overload used in the previous test.
        client.onReceivedError(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }, object : WebResourceError() {
            override fun getErrorCode() = -2
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        })
        idleFrames()
        click("Try Again")

        client.onPageStarted(web, url, null)
        client.onPageFinished(object : WebView(activity) { override fun getProgress() = 100 }, url)
        idleFrames()
        // Only the last evaluated script is checked, and only for the CSS variable name, not for
        // its value.
        val js = shadowOf(web).lastEvaluatedJavascript
        assertTrue(js, js.contains("--safe-area-inset-top"))
    }

    @Test
    fun pageLocationRequestAsksAndroidAndAnswersThePage() {
        launch("https://sportsbook.qa.staging.example/")
        // The last argument, "l", is the callback id. It comes back as the first argument of the
        // resolvePromise call checked at the end.
        postPageMessage(web, "cylanix/fnv-container/permission-location", "requestPermission", "{}", "l")
        idleFrames()

        val asked = shadowOf(activity).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        // Granting in the shadow makes later permission checks agree. The result is then handed to
        // the activity by hand, because Robolectric does not answer the request itself.
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        idleFrames()
        // The page is answered with success true and a JSON string, {"granted":true}, escaped
        // inside the JavaScript string literal.
        assertEquals("coreWebView.private.resolvePromise(\"l\", true, \"{\\\"granted\\\":true}\")", shadowOf(web).lastEvaluatedJavascript)
    }

    @Test
    fun deepLinkOnTheProductHostLoadsAndOtherHostsAreRefused() {
        // The host is in upper case yet still accepted, and the URL is loaded exactly as given,
        // without being lowercased.
        launch("https://SPORTSBOOK.qa.staging.example/bet/123")
        assertEquals("https://SPORTSBOOK.qa.staging.example/bet/123", shadowOf(web).lastLoadedUrl)

        // A foreign host and plain http on the product host are both refused: setup throws
        // IllegalStateException for each.
        for (url in listOf("https://evil.example.com/", "http://sportsbook.qa.staging.example/")) {
            val intent = Intent(app, WebViewActivity::class.java).putExtra("extra_url", url)
            assertThrows(IllegalStateException::class.java) { Robolectric.buildActivity(WebViewActivity::class.java, intent).setup() }
        }
    }

    /**
     * A deep link that names another product opens that product's page on its host, which then carries the start's
     * cookies; one that names the casino without its region is refused.
     */
    @Test
    fun deepLinkNamingAProductOpensThatProductsPage() {
        // product=casino swaps the host's first label from sportsbook to casino, and the path and
        // query are kept exactly as they were.
        launch("https://sportsbook.qa.staging.example/promos?product=casino&region=MI&brand=cylanix")
        assertEquals("https://casino.qa.staging.example/promos?product=casino&region=MI&brand=cylanix", shadowOf(web).lastLoadedUrl)
        val cookies = CookieManager.getInstance().getCookie("https://casino.qa.staging.example/")
        assertTrue(cookies, cookies.contains("fd-container-app-identifier="))

        val bad = Intent(app, WebViewActivity::class.java).putExtra("extra_url", "https://sportsbook.qa.staging.example/?product=casino&brand=cylanix")
        val refused = assertThrows(Exception::class.java) { Robolectric.buildActivity(WebViewActivity::class.java, bad).setup() }
        // The message names the missing query parameter, here region.
        assertEquals("Missing deeplink parameter: region", refused.message)
    }

    /** A deep link whose query also carries a bare flag (no "=") opens the product it names. */
    @Test
    fun deepLinkWithABareFlagOpensTheProductItNames() {
        // The bare "promo" does not stop the parse: product=racing is still read, and the query is
        // kept unchanged in the loaded URL.
        launch("https://sportsbook.qa.staging.example/promos?product=racing&region=KY&promo")
        assertEquals("https://racing.qa.staging.example/promos?product=racing&region=KY&promo", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun immediateUpdateFlagStartsThePlayUpdateFlow() {
        // The fake reports an update with version code 2 that allows the immediate type.
        val updates = FakeAppUpdateManager(app).apply { setUpdateAvailable(2, AppUpdateType.IMMEDIATE) }
        loadKoinModules(module {
            single<AppUpdateManager> { updates }
            single<FeatureFlagProvider> {
                object : FeatureFlagProvider {
                    /**
                     * The variant's fourth argument is "on" only for the "immediate-update" flag
                     * and null for every other flag.
                     */
                    override fun getVariant(featureFlag: app.analytics.amplitude.FeatureFlag2) = AmplitudeExperimentFeatureFlagResponse(
                        AmplitudeVariantDTO(null, null, null, if (featureFlag.flagName == "immediate-update") "on" else null, null))
                }
            }
        })
        launch("https://sportsbook.qa.staging.example/")
        assertTrue(updates.isImmediateFlowVisible)
    }

    /** The page's share: its "Android" interface opens the system chooser with the text and URL. */
    @Test
    fun pageShareOpensTheChooser() {
        launch("https://sportsbook.qa.staging.example/")
        // The interface comes back untyped, so nativeShare is found and called by reflection with
        // the three strings a page would pass.
        val share = shadowOf(web).getJavascriptInterface("Android")
        share.javaClass.getMethod("nativeShare", String::class.java, String::class.java, String::class.java)
            .invoke(share, "Bet", "Look at this", "https://sportsbook.qa.staging.example/bet/1")
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // EXTRA_TEXT joins the text and the URL with a single space. The title "Bet" does not
        // appear in it.
        assertEquals("Look at this https://sportsbook.qa.staging.example/bet/1", sent.getStringExtra(Intent.EXTRA_TEXT))
    }
}
