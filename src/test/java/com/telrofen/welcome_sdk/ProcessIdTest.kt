package com.telrofen.welcome_sdk

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.telrofen.welcome_sdk.modules.AES
import com.telrofen.welcome_sdk.modules.ProcessId
import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.ui.process_id.ProcessIdV2Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.io.IOException
import java.time.Duration

/**
 * Process ID: a flow's process-ID module (after the SDK is set up on a server on 127.0.0.1, as the page's ID scan
 * sets it up) opens its screen (ProcessIdV2Activity), which asks the server to process the ID; a processed ID is
 * heard by the flow's listener and the next module opens. With no connection to the server the screen shows its
 * no-network message, whose Retry processes again.
 */
@RunWith(RobolectricTestRunner::class)
class ProcessIdTest {

    private val server = SdkServer()
    private val heard = mutableListOf<String>()

    @After
    fun stop() {
        server.stop()
        com.cylanix.container.stopContainer()
    }

    private fun idleAWhile() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Runs a flow of a process-ID module and an AES module as a host app does, and builds the screen it starts. */
    private fun openProcessIdScreen(): ProcessIdV2Activity {
        val wrapper = server.startSdk()
        val flow = FlowConfig.Builder().addModule(ProcessId()).addModule(AES()).build()
        IncodeWelcome.getInstance().handleModules(wrapper, flow, object : IncodeWelcome.OnboardingListener() {
            override fun onIdProcessed(result: IdProcessResult) { heard += "processed ${result.resultCode}" }
            override fun onUserCancelled() { heard += "cancelled" }
            override fun onError(error: Throwable) { heard += "error ${error.message}" }
        })
        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(ProcessIdV2Activity::class.java.name, intent.component!!.className)
        ShadowChoreographer.setPaused(true)
        val screen = Robolectric.buildActivity(ProcessIdV2Activity::class.java, intent).setup().get()
        idleUntil { idleAWhile(); nodes(screen).any { it.says("Processing your ID") } }
        return screen
    }

    @Test
    fun aProcessedIdIsHeardByTheListenerAndTheNextModuleOpens() {
        val screen = openProcessIdScreen()
        idleUntil { idleAWhile(); heard.isNotEmpty() && server.requests.any { it.contains("AE_SIGNATURE") } }
        assertEquals(listOf("processed SUCCESS"), heard)
        assertEquals(1, server.requests.count { it.startsWith("/omni/process/id ") })
        assertTrue(screen.isFinishing)
    }

    @Test
    fun noConnectionShowsTheNoNetworkMessageWhoseRetryProcessesTheIdAgain() {
        var offline = true
        // The server drops the connection without an answer while "offline".
        server.status = { path -> if (path == "/omni/process/id" && offline) throw IOException("offline") else 200 }
        val screen = openProcessIdScreen()
        idleUntil { idleAWhile(); nodes(screen).any { it.says("No internet connection") } }
        assertTrue(heard.isEmpty())
        assertFalse(screen.isFinishing)
        // Busy processing, the screen cannot be left with back.
        screen.onBackPressedDispatcher.onBackPressed()
        assertFalse(screen.isFinishing)

        offline = false
        click(screen, "Retry")
        idleUntil { idleAWhile(); heard.isNotEmpty() && server.requests.any { it.contains("AE_SIGNATURE") } }
        assertEquals(listOf("processed SUCCESS"), heard)
        assertFalse(nodes(screen).any { it.says("No internet connection") })
        assertTrue(screen.isFinishing)
    }
}
