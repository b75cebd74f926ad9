/*
 * Tests the responsible-gaming paths of the started application under Robolectric. The presenter
 * that the start registers opens the reality-check modal and the session summary as activities,
 * and each test builds those activities from the intents recorded as started. A local HTTP server
 * answers the sessions, user and reality-check calls, so the signed-in check can be followed from
 * the stored session to the summary. The timer test runs BatchState on the main dispatcher, so
 * idling the main looper moves its clock. After each test, stopContainer resets the process-wide
 * state that the next start would otherwise reuse.
 */
package com.cylanix.container

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.account.AccountCoordinator
import app.alrador.AlraDorManager
import app.auth4.RefreshableSession
import app.alrador.BatchState
import app.alrador.ServiceLookup
import app.factory.DependencyFactory
import app.factory.garriRio
import app.gaming.GarriRioPresenter
import app.gaming.ModalType
import app.modal2.ModalPresenter
import com.cylanix.core.libs.modalpresenter.AlertActivity
import com.cylanix.core.libs.modalpresenter.ModalActivity
import com.cylanix.coremodules.webview.CoreWebView
import ioc.ServiceRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import scheduling.TimerScheduler
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import okhttp3.Credentials
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Responsible gaming, after the app's start: the reality-check modal and the session summary go through the
 * presenter that the start registers; the reality-check timer runs its check when the rest of its slice has passed.
 */
@RunWith(RobolectricTestRunner::class)
class ResponsibleGamingTest {

    /**
     * The application context that ApplicationProvider gives; it is read again before each test.
     */
    private lateinit var app: ContainerApplication

    @org.junit.After
    fun stopContainer() = com.cylanix.container.stopContainer()

    @Before
    fun start() {
        app = ApplicationProvider.getApplicationContext()
    }

    /**
     * Moves the main looper's clock by the given seconds and runs what falls due by then,
     * including delayed work on Dispatchers.Main.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun realityCheckModalOpensItsPageInTheRegisteredPresenter() {
        val presenter = garriRio.value as GarriRioPresenter
        // closed is the modal's pending result; the call starts ModalActivity with a UUID_KEY
        // extra that keys both the config and the content in ModalPresenter.
        val closed = presenter.openModal(ModalType.REALITY_CHECK, null, deleteLimit = true, openSettings = true)
        idle(1)

        val started = shadowOf(app).nextStartedActivity
        assertEquals(ModalActivity::class.java.name, started.component!!.className)
        val uuid = started.getStringExtra("UUID_KEY")
        val modals = ServiceRegistry.instance.resolve(ModalPresenter::class.java)!!
        assertEquals("Reality Check", modals.configs[uuid]!!.titleText)
        // contents holds a builder per modal that makes the page's view from a context, so calling
        // it with app gives the CoreWebView.
        val page = modals.contents[uuid]!!(app) as CoreWebView
        assertEquals("/reality-check?limit=reality_check&deleteLimit=true&openSettings=true", page.source)

        // The modal's action closes it; its result completes only once it reports closed.
        val modal = Robolectric.buildActivity(ModalActivity::class.java, started).setup()
        idle(1)
        // The result stays open while the modal is only shown.
        assertFalse(closed.isCompleted)
        find(modal.get().window.decorView, "Contact Responsible Gaming")!!.performClick()
        idle(1)
        assertTrue(modal.get().isFinishing)
        // The activity is driven through to destroy before the result is checked.
        modal.pause().stop().destroy()
        idle(1)
        assertTrue(closed.getCompleted())
    }

    private fun find(view: View, text: String): View? = when {
        // Takes the first shown TextView whose text matches exactly, then walks up its parents to
        // the first view with a click listener; first throws if none of them has one.
        view is TextView && view.text.toString() == text && view.isShown -> generateSequence(view as View) { it.parent as? View }.first { it.hasOnClickListeners() }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun sessionSummaryShowsTheAmountAndDurationOfTheSession() {
        val presenter = garriRio.value as GarriRioPresenter
        val manager = DependencyFactory(1)() as AlraDorManager
        // 125 is read as minutes and 1234.5 as the amount, so the message reads 125 = 2 × 60 + 5,
        // "2 hours, 5 minutes", and "$1,234.50".
        presenter.showSessionSummary(125, 1234.5, ServiceLookup(manager, 2), ServiceLookup(manager, 3))
        idle(1)

        val started = shadowOf(app).nextStartedActivity
        assertEquals(AlertActivity::class.java.name, started.component!!.className)
        Robolectric.buildActivity(AlertActivity::class.java, started).setup()
        // Setting up AlertActivity shows its AlertDialog, which ShadowDialog records as the
        // latest.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Session Summary", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(message, "You spent $1,234.50 over 2 hours, 5 minutes." in message)
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        assertEquals("Dismiss", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
    }

    @Test
    fun signedInSessionMakesTheRealityCheckFetchItsStatusAndShowTheSummary() = realityCheckShowsTheSummary(1)

    // 130 minutes into the session hold two whole 60-minute slices, so the summary shows as well.
    @Test
    fun realityCheckCountsItsSlicesOfAnHourInMinutes() = realityCheckShowsTheSummary(60)

    /**
     * Serves the session, the user and a reality-check status with the given interval, stores a
     * signed-in session, and expects the status request followed by an AlertActivity.
     */
    private fun realityCheckShowsTheSummary(intervalMinutes: Int) {
        val now = System.currentTimeMillis() / 1000
        val asked = LinkedBlockingQueue<String>()
        // Port 0 lets the system pick a free port, read back through server.address.port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            fun serve(path: String, body: String) = createContext(path) { exchange ->
                if (path == "/reality-check/") asked += "${exchange.requestURI.path} ${exchange.requestHeaders.getFirst("Authorization")}"
                val bytes = body.toByteArray()
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            // The auth and login tokens are valid from now for one and two hours.
            serve("/sessions", """{"sessions":[{"session_id":"s-1","id":"${jwt(now, now + 3600).value}","login_token":"${jwt(now, now + 7200).value}"}]}""")
            serve("/user", """{"users":[{"id":"u-1","first_name":"Ada","last_name":"Lee","username":"ada","has_deposited":true,
                "email":"ada@example.com","country":"US","onboarding":{"active":false},"date_created":"2024-01-02"}]}""")
            serve("/reality-check/", """{"interval_minutes":$intervalMinutes,"remaining_minutes":130,"session_count":125,"session_duration":1234.5}""")
            start()
        }
        // The core API host is pointed at this server.
        pointCoreApiAt("http://127.0.0.1:${server.address.port}")

        // Signed in: the check that the start started follows the stored session, asks the account for its user, fetches
        // the status of that user and shows the summary of the first elapsed slice through the registered presenter.
        runBlocking { AccountCoordinator.controller.sessionManager.localSessionStore.updateLocalSession("session-sportsbook", RefreshableSession("s-1", jwt(now, now + 3600), jwt(now, now + 7200))) }
        // Up to 200 rounds of one idle second and a 50 ms poll; null if no status request came.
        val request = (1..200).firstNotNullOfOrNull { idle(1); asked.poll(50, TimeUnit.MILLISECONDS) }
        // The request goes to the user's id, u-1, from the user answer, with basic credentials of
        // client-token and an empty password.
        assertEquals("/reality-check/u-1 ${Credentials.basic("client-token", "")}", request)
        // Waits up to 50 rounds for a started activity to be recorded, peeking so that the next
        // line can take it.
        repeat(50) { if (shadowOf(app).peekNextStartedActivity() == null) { idle(1); Thread.sleep(20) } }
        assertEquals(AlertActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        server.stop(0)
    }

    @Test
    fun realityCheckTimerRunsItsCheckWhenTheRestOfTheSliceHasPassed() {
        var checks = 0
        // A 1-minute slice of which 20 seconds have already passed: the check runs 40 seconds later, once.
        val timer = BatchState(CoroutineScope(Dispatchers.Main)).apply {
            limit = 60
            setCallback { checks++ }
        }
        TimerScheduler.schedule(timer, 20)
        // 39 seconds is one short of the 40 left in the slice, so nothing has run yet; the 40th
        // second below runs the check.
        idle(39)
        assertEquals(0, checks)
        idle(1)
        assertEquals(1, checks)
        // A further 120 seconds span two more whole slices; the count staying at 1 shows that the
        // check is not scheduled again.
        idle(120)
        assertEquals(1, checks)
        assertFalse(timer.pendingJob!!.isActive)
    }
}
