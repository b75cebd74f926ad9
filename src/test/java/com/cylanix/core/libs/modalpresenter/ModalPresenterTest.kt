/*
 * Each test reaches the modal presenter through the registry or a service factory, catches the
 * intent that presenter starts, and builds that activity itself. Robolectric only records started
 * activities and does not launch them. After building, the main looper is idled so posted work
 * runs: the toolbar title, the page load, the dialog and the callbacks. The check on dismissAll
 * relies on the activity having been built first, so there is a real modal to finish.
 */
package com.cylanix.core.libs.modalpresenter

import alert.presenter.AlertDispatcher
import alert.presenter.ModalPresenterAlertConfig
import alert.presenter.ModalPresenterAlertCta
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.account.pages.AcceptTermsRoute
import app.accountflow.ScreenLauncher
import app.dispatch2.ServiceFactory
import app.modal2.ModalPresenter
import com.cylanix.container.ContainerApplication
import ioc.ServiceRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The modal presenter, as the start registers it: a web flow's screen opens ModalActivity with the
 * screen's title in the toolbar and its page in a CoreWebView; an alert opens AlertActivity.
 */
@RunWith(RobolectricTestRunner::class)
class ModalPresenterTest {

    @org.junit.After
    fun stopContainer() = com.cylanix.container.stopContainer()

    /**
     * Depth-first search that returns the view itself when it matches, otherwise the first match
     * among its children in order, or null if there is none.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /**
     * Advances the main looper's clock by the given seconds and runs every task due by then.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** A web flow presents its screen; the presenter starts ModalActivity, built here from that intent. */
    private fun presentTerms(): ModalActivity {
        // With the choreographer paused, frame callbacks run only as idle advances the clock, so
        // each layout pass happens inside the idle calls.
        ShadowChoreographer.setPaused(true)
        val app = ApplicationProvider.getApplicationContext<ContainerApplication>()
        (ServiceFactory(19)() as ScreenLauncher).presentScreen(AcceptTermsRoute.ACCEPT_TERMS)
        idle(1)
        // The presenter's start is only recorded, so the activity is built from that intent to
        // carry its extras.
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(ModalActivity::class.java, intent).setup().get()
        // The longer idle gives the web view time to get its config and load the page before the
        // assertions read it.
        idle(2)
        return activity
    }

    @Test
    fun webFlowScreenIsShownInTheModalWithItsTitleAndPage() {
        val root = presentTerms().window.decorView
        assertEquals("Terms and Conditions", root.findViewById<TextView>(com.cylanix.container.R.id.title).text)
        val url = shadowOf(find(root, WebView::class.java)!!).lastLoadedUrl
        assertTrue(url, url.contains("/user-onboarding/accept-terms"))
    }

    @Test
    fun dismissAllClosesThePresentedModal() {
        val activity = presentTerms()
        // Closing every modal should finish the built activity and leave modalIds empty once the
        // looper has run.
        ModalPresenter.getCurrent().dismissAll()
        idle(1)
        assertTrue(activity.isFinishing)
        assertEquals(emptyList<String>(), ModalPresenter.getCurrent().modalIds.value)
    }

    @Test
    fun alertShowsItsMessageAndAButtonPressReachesTheCallback() {
        val app = ApplicationProvider.getApplicationContext<ContainerApplication>()
        var pressed = ""
        ServiceRegistry.instance.get(AlertDispatcher::class.java)!!.showAlert(
            ModalPresenterAlertConfig(
                "Location", "Allow location to place bets",
                ModalPresenterAlertCta("Settings", { pressed = "settings" }, false),
                ModalPresenterAlertCta("Not now", { pressed = "not now" }, false),
            )
        )
        // The alert is shown through AlertActivity, so its dialog exists only after that activity
        // is set up and idled.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(AlertActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(AlertActivity::class.java, intent).setup().get()
        idle(1)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Allow location to place bets", dialog.findViewById<TextView>(android.R.id.message)!!.text)
        // The negative button carries the second CTA, so pressing it sets pressed to "not now" and
        // finishes the activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle(1)
        assertEquals("not now", pressed)
        assertTrue(activity.isFinishing)
    }
}
