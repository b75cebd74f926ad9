/*
 * Launches each native screen's activity under Robolectric after the container's start, then reads
 * its Compose texts and taps its buttons by text. Setup pauses the choreographer, so Compose
 * frames run only when idle advances the main looper's clock. launch builds the activity, runs
 * setup on it and idles before returning it. nodes gathers the semantics trees of every Compose
 * root in the window, texts flattens their strings, and tap climbs from a text node to its nearest
 * clickable ancestor. Each test checks what the screen shows and, where there is one, the answer
 * the screen hands back or its finishing.
 */
package com.cylanix.container

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import api.ApiConfig
import app.di7.SwitchLambda
import app.image.ImageWrapper
import app.model.SportsbookProduct
import app.quadedex.result.QuadeDexFailure
import app.region.RegionSelectorLauncher
import com.cylanix.core.libs.accountfitforplay.ui.QuadeDexActivity
import com.cylanix.core.libs.wallet.trustly.LightboxActivity
import com.cylanix.libs.appsflyer.ui.AppsflyerDeepLinkActivity
import com.cylanix.libs.appstoreaccountabilityact.presentation.AgeBlockingActivity
import com.cylanix.libs.coremodules.regions.data.RegionData
import com.cylanix.libs.coremodules.regions.data.RegionSelectorResponse
import com.cylanix.libs.geolocationsdk.IGeolocationSdkCallback
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationError
import com.cylanix.libs.location.errorlauncher.ui.GeolocationTroubleshooterActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import net.trustly.android.sdk.views.TrustlyView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The native screens (region selector, age block, deep-link entry, fit for play, geolocation
 * troubleshooter, Trustly lightbox), each started from the intent that its caller builds, after the app's start.
 */
@RunWith(RobolectricTestRunner::class)
class NativeScreensTest {

    private lateinit var app: ContainerApplication

    @org.junit.After
    fun stopContainer() = com.cylanix.container.stopContainer()

    @Before
    fun start() {
        // Compose screens: frames run only as the clock moves.
        ShadowChoreographer.setPaused(true)
        // The generic call infers ContainerApplication, so a test application of any other type
        // fails here with a ClassCastException.
        app = ApplicationProvider.getApplicationContext()
    }

    /** Moves the clock while work off the main thread (view models on IO) goes on. */
    private fun idle() = repeat(30) {
        // Thirty rounds of 100 ms advance the clock by 3 seconds in total. The real 20 ms sleep in
        // each round lets IO threads post their results before the next round runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    /**
     * setup() takes the activity through create, start and resume. The idle that follows lets the
     * first frames and any view model loads finish before the test reads texts.
     */
    private fun <T : Activity> launch(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).setup().get().also { idle() }

    /** The Compose semantics nodes of the activity's window, texts included. */
    private fun nodes(activity: Activity): List<SemanticsNode> {
        // Walks the views depth first and takes the unmerged tree of each Compose root, so texts
        // stay on their own nodes instead of being merged into clickable parents. The result
        // follows view order, then pre-order within each tree, and texts keeps that order.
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
        val all = nodes(activity)
        // Matches the whole text exactly. If no node holds it, first throws
        // NoSuchElementException.
        val node = all.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        var target: SemanticsNode? = node
        // Climbs parents until one has an OnClick action, for example from a text node up to its
        // clickable row. If the root is passed without finding one, target becomes null and the !!
        // below throws.
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        target!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    @Test
    fun regionSelectorListsTheRegionsAndAnswersTheChosenOne() {
        val regions = listOf(
            RegionData("NJ", "New Jersey", "US", false, emptyMap()),
            RegionData("NY", "New York", "US", false, emptyMap()),
        )
        // Unconfined runs the launcher on this thread up to its first suspension, so the
        // selector's intent has already been started when the next line reads it.
        val answer = CoroutineScope(Dispatchers.Unconfined).async {
            RegionSelectorLauncher().launchRegionSelector(app, regions, "US", SportsbookProduct.instance, null)
        }
        val intent = shadowOf(app).nextStartedActivity
        // Loads the started activity's class from the intent by name and casts it unchecked.
        val activity = launch(intent.component!!.className.let { Class.forName(it) as Class<Activity> }, intent)
        assertEquals(listOf("Choose your state", "New Jersey", "New York"), texts(activity))

        tap(activity, "New York")
        // getCompleted throws unless the tap has already resumed the launcher, so the answer must
        // arrive within tap's idle.
        assertEquals(RegionSelectorResponse("NY"), answer.getCompleted())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun ageBlockingScreenShowsTheRestriction() {
        val activity = launch(AgeBlockingActivity::class.java,
            Intent(app, AgeBlockingActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        assertTrue(texts(activity).toString(), "Age Restricted" in texts(activity))
    }

    @Test
    fun deepLinkOpensTheSplashOfItsBrand() {
        // The target URL is percent-encoded inside deep_link_value. resolveActivity checks that
        // the manifest maps this browsable custom-scheme link to the deep-link activity.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("cylanix://promos?deep_link_value=https%3A%2F%2Fsportsbook.qa.staging.example%2Fpromos"))
            .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        val resolved = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(AppsflyerDeepLinkActivity::class.java.name, resolved.name)

        // setClassName makes the link explicit, so it can be handed to launch.
        val activity = launch(AppsflyerDeepLinkActivity::class.java, link.setClassName(app, resolved.name))
        assertEquals(listOf("Loading"), texts(activity))
    }

    @Test
    fun fitForPlayShowsTheConfiguredTextsAndHandsOnTheAnswer() {
        var answer: Any? = null
        // The ImageWrapper passed here stores whatever answer it receives in answer. The call with
        // 18 below returns the intent that launches the screen.
        SwitchLambda(19).invoke(ImageWrapper { answer = it })
        val activity = launch(QuadeDexActivity::class.java, SwitchLambda(18).invoke(app) as Intent)
        assertTrue(texts(activity).toString(), "Are you fit to play?" in texts(activity))

        // The positive answer is a QuadeDexFailure (the login goes on); the negative one a QuadeDexSuccess (it stops).
        tap(activity, "I am fit to play")
        assertEquals(QuadeDexFailure("I am fit to play"), answer)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun troubleshooterShowsTheLastFailureAndEndsOnDismiss() {
        // The geolocation SDK reports a failure to the enforcer; the launcher opens the troubleshooter only then.
        val enforcer = GlobalContext.get().get<ApiConfig>() as IGeolocationSdkCallback
        // Records the failure before the screen starts, so the troubleshooter has a failure to
        // show when it opens.
        enforcer.locationFailure("NJ", "SPORTSBOOK", GeolocationError.ServerSentExpiredLicense)
        val intent = Intent(app, GeolocationTroubleshooterActivity::class.java)
            .putExtra("retry_limit", 3).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val activity = launch(GeolocationTroubleshooterActivity::class.java, intent)
        assertTrue(texts(activity).toString(), "Troubleshooters" in texts(activity))

        tap(activity, "Dismiss")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun trustlyLightboxPreparesTheEstablishDataInTheTrustlyView() {
        val establishData = hashMapOf("env" to "sandbox", "paymentType" to "Deferred", "merchantId" to "m1")
        // The extra named ESTABLISH_DATA is itself a Bundle that holds the map under the same key.
        val intent = Intent(app, LightboxActivity::class.java)
            .putExtra("ESTABLISH_DATA", Bundle().apply { putSerializable("ESTABLISH_DATA", establishData) })
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val activity = launch(LightboxActivity::class.java, intent)
        // Looks the view id up by name at run time. If the id is missing, getIdentifier returns 0
        // and the view is null, so the next line fails.
        val trustly = activity.findViewById<TrustlyView>(app.resources.getIdentifier("trustly_view", "id", app.packageName))
        assertEquals("3.2.0", trustly.d["metadata.sdkAndroidVersion"])
        assertEquals("m1", trustly.d["merchantId"])
    }
}
