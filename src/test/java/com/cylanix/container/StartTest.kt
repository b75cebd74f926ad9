package com.cylanix.container

import android.content.Intent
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

/** The start (job A1): the manifest's Application starts Koin, and the launcher loads the intent's URL in CoreWebView. */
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
    fun launcherLoadsTheIntentUrlInTheCoreWebView() {
        // The splash's loading animation never ends: frames run only as the clock moves.
        ShadowChoreographer.setPaused(true)
        val app = ApplicationProvider.getApplicationContext<ContainerApplication>()
        val intent = Intent(app, WebViewActivity::class.java).putExtra("extra_url", "https://sportsbook.qa.staging.example/promos")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // The page's URL comes once the session store has answered the web view's session request (off the main thread).
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

        val web = find(activity.window.decorView)!!
        assertEquals("https://sportsbook.qa.staging.example/promos", shadowOf(web).lastLoadedUrl)
    }
}
