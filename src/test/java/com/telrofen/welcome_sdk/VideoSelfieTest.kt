package com.telrofen.welcome_sdk

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.telrofen.welcome_sdk.modules.VideoSelfie
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.accept_video_selfie.AcceptVideoSelfieActivity
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieActivity
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_selfie_checks.VideoSelfieChecksActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Video selfie: a flow's video selfie module (the SDK set up on a server on 127.0.0.1) opens its accept screen;
 * accepted, its checks screen, whose start opens its screen, which
 * connects the session's video stream (the video session SDK's stand-in), records the steps on the front camera (the
 * selfie, the ID's two sides compared with the ID scan's, a question, the voice consent) and uploads the recording to
 * the URL the server gives; the listener hears the result. Robolectric's camera gives no frame: the test hands the
 * screen's analyzer frames and taps the screen where a step waits for the user. The close button ends it as cancelled.
 */
@RunWith(RobolectricTestRunner::class)
class VideoSelfieTest {

    private val server = SdkServer()
    private val heard = mutableListOf<String>()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() {
        shutDownCameraX()
        server.stop()
        com.cylanix.container.stopContainer()
    }

    private fun openScreen(): VideoSelfieActivity {
        addFrontCamera()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val wrapper = server.startSdk()
        val flow = FlowConfig.Builder().addModule(VideoSelfie.Builder().setQuestionsCount(1).setVoiceConsent(true).build()).build()
        IncodeWelcome.getInstance().handleModules(wrapper, flow, object : IncodeWelcome.OnboardingListener() {
            override fun onVideoSelfieCompleted(result: VideoSelfieResult) { heard += "video selfie ${result.resultCode}" }
            override fun onUserCancelled() { heard += "cancelled" }
            override fun onError(error: Throwable) { heard += "error $error" }
        })
        val accept = shadowOf(app).nextStartedActivity
        assertEquals(AcceptVideoSelfieActivity::class.java.name, accept.component!!.className)
        Robolectric.buildActivity(AcceptVideoSelfieActivity::class.java, accept).setup().get()
            .findViewById<View>(R.id.btnAccept).performClick()
        val checks = shadowOf(app).nextStartedActivity
        assertEquals(VideoSelfieChecksActivity::class.java.name, checks.component!!.className)
        val checksScreen = Robolectric.buildActivity(VideoSelfieChecksActivity::class.java, checks).setup().get()
        assertEquals(5, checksScreen.binding.rvVsChecks.adapter!!.itemCount)
        checksScreen.binding.btnStartVideoSelfie.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(VideoSelfieActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(VideoSelfieActivity::class.java, intent).setup().get()
    }

    /** Lets the screen run a moment, hands its camera a frame and taps what a step waits on. */
    private fun step(screen: VideoSelfieActivity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        screen.camera?.frameAnalyzerWrapper?.analyze(cameraFrame())
        listOf(R.id.tapToAnswerContent, R.id.btnContinue).map { screen.findViewById<View>(it) }
            .filter { it?.visibility == View.VISIBLE }.forEach { it.performClick() }
    }

    @Test
    fun theStepsAreRecordedAndTheRecordingUploaded() {
        server.answers["/omni/recordings/create-session"] = """{"videoRecordingId":"rec-1","sessionId":"s-1","token":"t-1","apiKey":"k-1"}"""
        listOf("compare-id", "compare-ocr", "compare-back-id", "compare-back-ocr", "voiceconsent/add/face")
            .forEach { server.answers["/omni/videoselfie/$it${if (it.startsWith("compare")) "/v2" else ""}"] = """{"success":true}""" }
        server.answers["/omni/get/questionAndAnswer"] = """{"questions":[{"question":"What is your name?"}]}"""
        server.answers["/omni/generateVideoSelfieUrl"] = """{"url":"${server.url}/upload/video-selfie"}"""
        val screen = openScreen()
        idleUntil { step(screen); server.requests.any { it.startsWith("/omni/recordings/record-start") } }
        idleUntil { step(screen); heard.isNotEmpty() }

        assertEquals(listOf("video selfie SUCCESS"), heard)
        assertEquals(
            listOf("create-session", "record-start", "add/face", "compare-id/v2", "compare-ocr/v2", "compare-back-id/v2",
                "compare-back-ocr/v2", "get/questionAndAnswer", "get/questionAndAnswer", "voiceconsent/add/face",
                "record-stop", "generateVideoSelfieUrl", "/upload/video-selfie"),
            server.requests.map { it.substringBefore(' ') }.dropWhile { !it.endsWith("create-session") }
                .map { it.removePrefix("/omni/").removePrefix("recordings/").removePrefix("videoselfie/") })
        assertTrue(server.requests.contains("""/omni/recordings/record-start {"videoRecordingId":"rec-1"}"""))
        assertTrue(server.queries.contains("/omni/add/face?recordingId=rec-1"))
        assertTrue(server.requests.last().substringAfter(' ').isNotEmpty())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theCloseButtonEndsItAsCancelled() {
        val screen = openScreen()
        screen.findViewById<View>(R.id.btnClose).performClick()
        idleUntil { heard.isNotEmpty() }
        assertEquals(listOf("cancelled"), heard)
        assertTrue(screen.isFinishing)
    }
}
