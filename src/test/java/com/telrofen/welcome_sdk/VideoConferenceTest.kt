/*
 * Runs a flow of two video conference modules under Robolectric while SdkServer answers the SDK's
 * requests. The test joins the screen's session as a second participant: it publishes as the
 * interviewer, sends a chat signal and collects the screen's reply. Listener callbacks are
 * appended to heard in arrival order. So the interviewer leaving must yield exactly one SUCCESS
 * before the second module's screen is opened and hung up.
 */
package com.telrofen.welcome_sdk

import android.Manifest
import android.app.AlertDialog
import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.opentok.android.Publisher
import com.opentok.android.Session
import com.telrofen.welcome_sdk.modules.VideoConference
import com.telrofen.welcome_sdk.results.VideoConferenceResult
import com.telrofen.welcome_sdk.ui.video_conference.VideoConferenceActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Video conference: a flow's module (the SDK set up on a server on 127.0.0.1) opens its screen, which joins
 * the session the server opened (through the video session SDK's stand-in; the test is the interviewer on the
 * same session): the interviewer's video and name replace the loader, their chat message is counted until the
 * chat is shown, the user's reply reaches them, and their leaving ends the module for the listener. The next
 * conference's hang up, confirmed, ends the onboarding as cancelled.
 */
@RunWith(RobolectricTestRunner::class)
class VideoConferenceTest {

    private val server = SdkServer()
    /**
     * Each listener callback adds one entry; assertions compare the whole list, so an extra or
     * reordered callback fails them.
     */
    private val heard = mutableListOf<String>()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() {
        // JUnit runs this after every test, even a failed one, so the camera, the local server and
        // the container are not carried into the next test.
        shutDownCameraX()
        server.stop()
        com.cylanix.container.stopContainer()
    }

    private fun openScreen(): VideoConferenceActivity {
        // nextStartedActivity takes the oldest start not yet read, so each call consumes one; the
        // second call gets the second module's screen.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(VideoConferenceActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(VideoConferenceActivity::class.java, intent).setup().get()
    }

    @Test
    fun theInterviewerChatsAndEndsTheConferenceAndHangingUpCancels() {
        val wrapper = server.startSdk()
        addFrontCamera()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The apiKey and sessionId answered here are the ones the interviewer's Session is made
        // with below, so both sides name the same session.
        server.answers["/omni/recordings/create-session"] = """{"videoRecordingId":"r1","sessionId":"s1","token":"t1","apiKey":"k1"}"""
        val flow = FlowConfig.Builder().addModule(VideoConference()).addModule(VideoConference()).build()
        IncodeWelcome.getInstance().handleModules(wrapper, flow, object : IncodeWelcome.OnboardingListener() {
            override fun onVideoConferenceCompleted(result: VideoConferenceResult) { heard += "conference ${result.resultCode}" }
            override fun onUserCancelled() { heard += "cancelled" }
            override fun onError(error: Throwable) { heard += "error ${error.message}" }
        })

        val screen = openScreen()
        val interviewer = Session(app, "k1", "s1")
        val replies = mutableListOf<String?>()
        // Signals the interviewer sent itself are skipped, so replies holds only what the screen
        // sent, as "type data", e.g. "chat Hi".
        interviewer.setSignalListener { _, type, data, from -> if (from != interviewer.connection) replies += "$type $data" }
        interviewer.connect("interviewer-token")
        idleUntil { interviewer.isConnected }
        interviewer.publish(Publisher(app, "Ana"))
        // The name appearing shows the published stream reached the screen; only then is the
        // loader expected to be gone.
        idleUntil { screen.findViewById<TextView>(R.id.interviewerName).text.toString() == "Ana" }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.loading_layout).visibility)

        interviewer.sendSignal("chat", "Hello")
        val unread = screen.findViewById<TextView>(R.id.txtUnreadChatMessagesNumber)
        idleUntil { unread.visibility == View.VISIBLE }
        // One received signal gives "1"; opening the chat below hides the badge.
        assertEquals("1", unread.text.toString())
        screen.findViewById<View>(R.id.btnChat).performClick()
        assertEquals(View.GONE, unread.visibility)
        val messages = screen.findViewById<RecyclerView>(R.id.rvChat)
        assertEquals(1, messages.adapter!!.itemCount)
        screen.findViewById<EditText>(R.id.etChat).setText("Hi")
        screen.findViewById<View>(R.id.btnSend).performClick()
        idleUntil { replies.isNotEmpty() }
        assertEquals(listOf("chat Hi"), replies)
        // Two items: the received "Hello" and the sent "Hi".
        assertEquals(2, messages.adapter!!.itemCount)
        // While the interviewer stays connected, the module has reported nothing.
        assertTrue(heard.isEmpty())

        interviewer.disconnect()
        // The interviewer leaving ends the first module with SUCCESS and finishes its screen.
        idleUntil { heard.isNotEmpty() }
        assertEquals(listOf("conference SUCCESS"), heard)
        assertTrue(screen.isFinishing)

        val next = openScreen()
        next.findViewById<View>(R.id.btnHangUp).performClick()
        // Hang up first asks for confirmation; pressing the positive button confirms, which adds
        // "cancelled" as the second entry.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { heard.size == 2 }
        assertEquals("cancelled", heard[1])
        assertTrue(next.isFinishing)
    }
}
