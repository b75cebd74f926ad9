package com.cylanix.container

import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.account.AccountCoordinator
import app.auth4.RefreshableSession
import kotlinx.coroutines.runBlocking
import com.cylanix.container.webview.WebViewActivity
import com.cylanix.coremodules.webview.CoreWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/**
 * The core web view's set-up and its page-facing bridges: the user agent and cookies the configurator gives
 * the web view at start, the native capabilities list, the screen-orientation lock, full-screen video and the hosts
 * that open outside the web view.
 */
@RunWith(RobolectricTestRunner::class)
class WebViewConfigTest {

    private val app: ContainerApplication get() = ApplicationProvider.getApplicationContext()
    private lateinit var screen: ActivityController<WebViewActivity>
    private lateinit var activity: WebViewActivity
    private lateinit var core: CoreWebView
    private lateinit var web: WebView

    @org.junit.After
    fun stopContainer() {
        if (::screen.isInitialized && !activity.isDestroyed) screen.pause().stop().destroy()
        idleFrames()
        com.cylanix.container.stopContainer()
    }

    private fun launch() {
        ShadowChoreographer.setPaused(true)
        releaseComposeDispatcher()
        val intent = Intent(app, WebViewActivity::class.java).putExtra("extra_url", "https://sportsbook.qa.staging.example/")
        screen = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup()
        activity = screen.get()
        idleFrames(3000)
        core = findView(activity.window.decorView, CoreWebView::class.java)!!
        web = core.webView
    }

    private fun call(name: String, method: String, vararg args: String): Any? {
        val bridge = shadowOf(web).getJavascriptInterface(name)
        return bridge.javaClass.getMethod(method, *Array(args.size) { String::class.java }).invoke(bridge, *args)
    }

    /** The configurator runs when the view gets its config: the user agent, then the cookies, then the URL. */
    @Test
    fun startGivesTheWebViewItsUserAgentAndCookies() {
        launch()
        assertTrue(web.settings.userAgentString, web.settings.userAgentString.endsWith(
            " CoreWebView-Android/4.0.2 AppInfo (appDomain/sportsbook; region/nj; version/0.0.1; platform/android)"))
        // The container's page shows neither the web header nor the footer: the wrapper's properties go as one cookie.
        val wrapper = org.json.JSONObject(core.getCookies()["wrapperAppConfig"]!!)
        assertFalse(wrapper.getBoolean("showHeader") || wrapper.getBoolean("showFooter"))
        assertTrue(wrapper.getBoolean("depositFooterShow"))
        assertEquals("https://sportsbook.qa.staging.example/", shadowOf(web).lastLoadedUrl)
        // The plug-ins' cookies go to the configured environment's product host, which is the main page's.
        val cookies = CookieManager.getInstance().getCookie("https://sportsbook.qa.staging.example/")
        assertTrue(cookies, cookies.contains("fd-container-app-identifier="))
        // A cookie value with '=' in it (base64 padding) is read whole.
        CookieManager.getInstance().setCookie("https://sportsbook.qa.staging.example/", "tok=YWJj==")
        assertEquals("YWJj==", core.getCookies()["tok"])
    }

    /**
     * The start's auth provider gives the main page (default auth mode) the stored session as its cookies; the start's
     * reality check renews the session at the core API on this machine, which gives it back as it is.
     */
    @Test
    fun signedInStartGivesThePageItsSessionCookies() {
        val now = System.currentTimeMillis() / 1000
        val session = RefreshableSession("s-1", jwt(now, now + 3600), jwt(now, now + 7200))
        LocalApi("""{"sessions":[{"session_id":"s-1","id":"${session.authToken.jwt}","login_token":"${session.loginToken.jwt}"}]}""").use {
            runBlocking { AccountCoordinator.controller.sessionManager.localSessionStore.updateLocalSession("session-sportsbook", session) }
            launch()
            val cookies = CookieManager.getInstance().getCookie("https://sportsbook.qa.staging.example/")
            assertTrue(cookies, cookies.contains("Session-ID=s-1"))
            assertTrue(cookies, cookies.contains("X-Auth-Token=${session.authToken.jwt}"))
        }
    }

    /** The page's transport reads the list from the "coreWebView" interface: every registered plug-in's capabilities. */
    @Test
    fun pageGetsTheNativeCapabilities() {
        launch()
        val caps = call("coreWebView", "getNativeCapabilities") as String
        assertTrue(caps, caps.startsWith("[{ ") && caps.endsWith(" }]"))
        assertTrue(caps, caps.contains("{ \"version\": 1, \"topic\": \"cylanix/fnv-container/cache\", \"methods\": [\"get\", \"set\"] }"))
        assertTrue(caps, caps.contains("\"topic\": \"core-config\""))
    }

    /** The page's screen.orientation.lock/unlock (the polyfill) go to the "CoreWebViewScreenOrientation" interface. */
    @Test
    fun pageLocksAndUnlocksTheOrientation() {
        launch()
        assertEquals("success", call("CoreWebViewScreenOrientation", "lock", "landscape"))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.requestedOrientation)
        assertEquals("error:unsupported_orientation", call("CoreWebViewScreenOrientation", "lock", "sideways"))
        assertEquals("success", call("CoreWebViewScreenOrientation", "unlock"))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.requestedOrientation)
    }

    /** A video in full screen is the chrome client's custom view over the window; leaving it releases the lock. */
    @Test
    fun fullScreenVideoCoversThePageUntilItEnds() {
        launch()
        call("CoreWebViewScreenOrientation", "lock", "landscape")
        val video = View(activity)
        val chrome = shadowOf(web).webChromeClient
        chrome.onShowCustomView(video, WebChromeClient.CustomViewCallback { })
        idleFrames()
        assertTrue(video.parent === activity.window.decorView)
        assertEquals(View.VISIBLE, video.visibility)
        assertEquals(View.GONE, web.visibility)

        chrome.onHideCustomView()
        idleFrames()
        assertEquals(View.GONE, video.visibility)
        assertEquals(View.VISIBLE, web.visibility)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.requestedOrientation)
    }

    /** Prove's allowed hosts are kept out of the web view and open in the browser; a product page loads in the web view. */
    @Test
    fun proveHostOpensOutsideAndProductPagesLoadInside() {
        launch()
        val client = shadowOf(web).webViewClient
        assertTrue(client.shouldOverrideUrlLoading(web, "https://www.prove.com"))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://www.prove.com", started.dataString)

        assertFalse(client.shouldOverrideUrlLoading(web, "https://sportsbook.qa.staging.example/promos"))
    }
}
