package com.cylanix.container

import android.content.Intent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.cylanix.libs.coremodules.regions.ui.RegionSelectorActivity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.cylanix.container.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The regions plug-in (B11), which the start adds to the core registry: presentRegionSelector opens the region selector
 * and answers the page with the region the user picks.
 * Its own sandbox (the @Config names a package of no classes): the plug-in keeps the first Application of the process
 * in its singletons, as in the app, so this test must be the first start in its sandbox.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.cylanix.container.sandbox.regions"])
class RegionsPluginTest {

    private lateinit var application: ContainerApplication
    private lateinit var web: WebView
    private lateinit var bridge: Any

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
        bridge = shadowOf(web).getJavascriptInterface("CoreWebViewAndroid")
    }

    private fun post(topic: String, method: String, params: String, callbackId: String) {
        bridge.javaClass.getMethod("onMessage", String::class.java, String::class.java, String::class.java, String::class.java)
            .invoke(bridge, topic, method, params, callbackId)
    }

    /** Waits (work runs off the main thread) for the promise [callbackId] to be settled. */
    private fun answer(callbackId: String): String {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val js = shadowOf(web).lastEvaluatedJavascript
            if (js != null && js.contains("\"$callbackId\"")) return js
            Thread.sleep(20)
        }
        throw AssertionError("No answer to $callbackId")
    }

    /** The intent of the [activity] that the plug-in started (maybe from a worker thread); other starts are skipped. */
    private fun started(activity: Class<*>): Intent {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            generateSequence { shadowOf(application).nextStartedActivity }.firstOrNull { it.component?.className == activity.name }
                ?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("${activity.simpleName} not started")
    }

    @Test
    fun regionSelectorAnswersTheChosenRegion() {
        post("cylanix/core-regions/plugin", "presentRegionSelector", "{\"liveRegions\":[{\"region\":\"NJ\",\"regionName\":\"New Jersey\"," +
            "\"countryCode\":\"US\",\"isAppUpdateRequired\":false,\"productData\":{}}],\"countryCode\":\"US\",\"externalUrl\":null}", "s")
        val intent = started(RegionSelectorActivity::class.java)
        assertEquals("SPORTSBOOK", intent.getStringExtra("product_code"))
        val selector = Robolectric.buildActivity(RegionSelectorActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        clickText(selector.window.decorView, "New Jersey")
        assertEquals("coreWebView.private.resolvePromise(\"s\", true, \"{\\\"selectedRegion\\\":\\\"NJ\\\"}\")", answer("s"))
    }

    /** Clicks the composed node showing [text], read from Compose's semantics tree. */
    private fun clickText(view: View, text: String) {
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        val node = nodes(root(view)!!.semanticsOwner.rootSemanticsNode).first {
            it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true && SemanticsActions.OnClick in it.config
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
