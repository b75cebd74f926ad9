/*
 * Starts the container's web view before each test, posts page messages on plug-in topics, and
 * checks the effect: a loaded URL, a Braze user, a started activity or a modal's texts. Plug-in
 * work finishes later, so results are polled with waitFor, which idles the main looper between
 * reads. Activities that plug-ins start are only recorded by Robolectric as intents. Tests take
 * them with nextStartedActivity and build them by hand to inspect their dialogs or views.
 */
package com.cylanix.container

import android.content.Context
import android.content.DialogInterface
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import alert.presenter.ModalPresenterConfig
import app.modal2.ModalPresenter
import com.cylanix.core.libs.modalpresenter.AlertActivity
import com.cylanix.core.libs.modalpresenter.ModalActivity
import org.robolectric.shadows.ShadowDialog
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.braze.Braze
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * More of the core web view's plug-ins that the start adds: the session library's internal navigation loads
 * the page a page posts, the notifications plug-in hands the page's user id to Braze, the account's app-settings
 * plug-in shows its alert, a page retitles the modal shown through the modal presenter's plug-in, and the location
 * error launcher opens the geolocation troubleshooter after a location failure.
 */
@RunWith(RobolectricTestRunner::class)
class CorePlugins2Test {

    private lateinit var web: WebView
    private val application: ContainerApplication get() = ApplicationProvider.getApplicationContext()

    @After
    fun stop() = stopContainer()

    @Before
    fun start() {
        // Set before each test, since every test posts its messages to this view.
        web = launchWebView()
    }

    /** Idles the main looper until [done] holds (5 s at most). */
    private fun <T> waitFor(what: String, read: () -> T, done: (T) -> Boolean): T {
        // Each try idles 100 ms of looper time, reads once, and returns the first value that done
        // accepts. The 20 ms real sleep gives work off the main thread time to finish.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            read().let { if (done(it)) return it }
            Thread.sleep(20)
        }
        // The message shows a fresh read, for example "No page load: " followed by the last loaded
        // URL.
        throw AssertionError("No $what: ${read()}")
    }

    @Test
    fun internalNavigationLoadsThePostedPage() {
        postPageMessage(web, "internal-navigation", "post", "{\"page\":\"https://sportsbook.qa.staging.example/promos\"}", "i")
        waitFor("page load", { shadowOf(web).lastLoadedUrl }) { it == "https://sportsbook.qa.staging.example/promos" }
    }

    @Test
    fun pageUserIdReachesBraze() {
        // The app's Braze key (BRAZE_API_TOKEN) is a deployment's; here Braze gets a test key and sends nothing.
        Braze.enableMockNetworkRequestsAndDropEventsMode()
        // Braze has to be configured before the page message arrives, so the plug-in has an
        // instance to set the user on.
        Braze.configure(application, com.braze.configuration.BrazeConfig.Builder().setApiKey("test-key").build())
        postPageMessage(web, "cylanix/fnv-container/notifications", "setUserId", "{\"userId\":\"user-7\"}", "u")
        // awaitAnswer waits for the answer to callback "u", and the test expects a resolved
        // promise.
        assertTrue(awaitAnswer(web, "u").startsWith("coreWebView.private.resolvePromise(\"u\", true"))
        assertEquals("user-7", Braze.getInstance(application).currentUser?.userId)
    }

    @Test
    fun appSettingsAlertNeedsAllItsTextsAndItsButtonOpensTheAppSettings() {
        val texts = "\"title\":\"Location\",\"message\":\"Allow location\",\"settingsCtaText\":\"Settings\""
        postPageMessage(web, "account/app-settings", "showAlertForAppSettings", "{$texts}", "a0")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Drains every recorded start until the first null: the message without declineCtaText
        // must start no AlertActivity.
        assertTrue(generateSequence { shadowOf(application).nextStartedActivity }.none { it.component?.className == AlertActivity::class.java.name })

        postPageMessage(web, "account/app-settings", "showAlertForAppSettings", "{$texts,\"declineCtaText\":\"Not now\"}", "a1")
        // The first recorded start is expected to be the alert.
        val started = waitFor("alert", { shadowOf(application).nextStartedActivity }) { it != null }!!
        assertEquals(AlertActivity::class.java.name, started.component!!.className)
        // The intent is only recorded, so the activity is built from it by hand. Its dialog is
        // then the latest one the shadow saw.
        Robolectric.buildActivity(AlertActivity::class.java, started).setup()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Allow location", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("Not now", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        // The positive button opens the app's details settings, and the data URI names this
        // package.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val settings = shadowOf(application).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${application.packageName}", settings.dataString)
    }

    /**
     * Collects the text of every TextView depth-first. Other views contribute nothing, so text
     * drawn by Compose is not seen here.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun pageRetitlesTheShownModal() {
        // The content factory returns an empty View, so "Deposit" can only come from the modal's
        // title.
        ModalPresenter.instance.showModal(ModalPresenterConfig("Deposit")) { View(it) }
        val started = waitFor("modal", { shadowOf(application).nextStartedActivity }) { it != null }!!
        val modal = Robolectric.buildActivity(ModalActivity::class.java, started).setup().get()
        waitFor("modal title", { texts(modal.window.decorView) }) { "Deposit" in it }
        // The page's updateConfig changes the title of the modal already on screen. The polling
        // ends once "Withdraw" appears.
        postPageMessage(web, "modal-presenter", "updateConfig", "{\"title\":\"Withdraw\"}", "m")
        waitFor("new title", { texts(modal.window.decorView) }) { "Withdraw" in it }
    }

    @Test
    fun locationFailureOpensTheTroubleshooter() {
        // Location services are turned off so the location check fails.
        shadowOf(application.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(false)
        val enforcer = "cylanix/fnv-container/location-enforcer"
        // The session is set and answered before the check starts, so the failure comes from
        // location rather than from a missing session.
        postPageMessage(web, enforcer, "setSession", "{\"userId\":\"u1\",\"userAuthToken\":\"token-1\",\"sessionId\":\"s1\"}", "s")
        awaitAnswer(web, "s")
        postPageMessage(web, enforcer, "startGeolocation", "{\"reason\":\"bet\"}", "g")
        awaitAnswer(web, "g", expected = "GEOLOCATION_LOCATION_FAILURE")
        postPageMessage(web, "cylanix/fnv-container/location-error-launcher", "launchGeolocationTroubleshooter", "{\"retryLimit\":2}", "t")
        // Drains started intents until one names the troubleshooter activity. Any intents started
        // before it are dropped.
        val started = waitFor("troubleshooter", {
            generateSequence { shadowOf(application).nextStartedActivity }.firstOrNull { it.component?.className?.endsWith("GeolocationTroubleshooterActivity") == true }
        }) { it != null }
        // The page's retryLimit of 2 arrives as the "retry_limit" extra. If the extra were
        // missing, the default of 0 would fail the assertion.
        assertEquals(2, started!!.getIntExtra("retry_limit", 0))
    }
}
