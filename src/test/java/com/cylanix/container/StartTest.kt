package com.cylanix.container

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.cylanix.container.webview.WebViewActivity
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The start, as the README's start command runs it: the manifest's Application starts Koin, and the
 * launcher activity, started by the launcher's intent, loads the configured URL (WEBVIEW_URL of container.properties)
 * in CoreWebView. (An intent's extra_url is loaded instead: ContainerScreenTest's deep links.)
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private fun find(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    @org.junit.After
    fun stopContainer() = com.cylanix.container.stopContainer()

    @Test
    fun launcherLoadsTheConfiguredUrlInTheCoreWebView() {
        // The splash's loading animation never ends: frames run only as the clock moves.
        ShadowChoreographer.setPaused(true)
        val app = ApplicationProvider.getApplicationContext<ContainerApplication>()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // The page's URL comes once the session store has answered the web view's session request (off the main thread).
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

        val web = find(activity.window.decorView)!!
        println("Started ${app.javaClass.simpleName}; launcher ${activity.javaClass.simpleName}'s CoreWebView loaded ${shadowOf(web).lastLoadedUrl}")
        assertEquals("https://sportsbook.qa.staging.example/", shadowOf(web).lastLoadedUrl)
    }
}
