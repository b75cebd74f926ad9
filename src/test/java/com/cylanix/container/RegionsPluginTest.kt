package com.cylanix.container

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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The regions plug-in, which the start adds to the core registry: getRegion answers with the regions API's answer
 * (its setting, REGIONS_API, points it at this machine), presentRegionSelector opens the region selector and answers
 * the page with the region the user picks.
 * Its own sandbox (the @Config names a package of no classes): the plug-in keeps the first Application of the process
 * in its singletons, as in the app, so this test must be the first start in its sandbox.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.cylanix.container.sandbox.regions"])
class RegionsPluginTest {

    private lateinit var web: WebView

    @org.junit.After
    fun stopContainer() = com.cylanix.container.stopContainer()

    @Before
    fun start() {
        web = launchWebView()
    }

    @Test
    fun regionsApiAnswersGetRegionAndTheSelectorTheChosenRegion() {
        LocalApi("{\"nearestLiveRegion\":\"NJ\",\"liveRegions\":[]}").use { api ->
            GlobalContext.get().setProperty("REGIONS_API", "http://127.0.0.1:${api.port}/")
            assertTrue(sendPageMessage(web, "cylanix/core-regions/plugin", "getRegion", "{\"countryCode\":\"US\",\"clientVersion\":\"1\"}",
                "g", tries = 100).contains("\\\"nearestLiveRegion\\\":\\\"NJ\\\""))
            assertTrue(api.requests.poll()!!.startsWith("GET /fd-regions/region"))
        }
        postPageMessage(web, "cylanix/core-regions/plugin", "presentRegionSelector",
            "{\"liveRegions\":[{\"region\":\"NJ\",\"regionName\":\"New Jersey\"," +
            "\"countryCode\":\"US\",\"isAppUpdateRequired\":false,\"productData\":{}}],\"countryCode\":\"US\",\"externalUrl\":null}", "s")
        val intent = awaitStartedActivity(RegionSelectorActivity::class.java)
        assertEquals("SPORTSBOOK", intent.getStringExtra("product_code"))
        val selector = Robolectric.buildActivity(RegionSelectorActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        clickText(selector.window.decorView, "New Jersey")
        assertEquals("coreWebView.private.resolvePromise(\"s\", true, \"{\\\"selectedRegion\\\":\\\"NJ\\\"}\")", awaitAnswer(web, "s", tries = 100))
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
