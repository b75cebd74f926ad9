/*
 * Runs the AES module inside a flow against a local SdkServer, which replies to each path from its
 * answers map and logs each call in requests as "path body". The first test loads two unsigned
 * documents, signs them on Continue, hears the signed one and sees the next module start. The
 * second test holds the documents load open, leaves the screen, then releases the load. It checks
 * that the ResultBus carried only USER_CANCELLED. After each test, the server and the container
 * are stopped.
 */
package com.telrofen.welcome_sdk

import android.app.Application
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.telrofen.welcome_sdk.modules.AES
import com.telrofen.welcome_sdk.modules.Phone
import com.telrofen.welcome_sdk.results.AESResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.aes.AesActivity
import com.telrofen.welcome_sdk.ui.phone_number.PhoneNumberActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * E-signature: a flow's AES module (the SDK set up on a server on 127.0.0.1) opens its screen, which lists the
 * session's unsigned documents, has them signed on Continue and, as the module asks, fetches the signed ones; the
 * listener hears the result and the next module opens.
 */
@RunWith(RobolectricTestRunner::class)
class AesTest {

    private val server = SdkServer()
    /**
     * Each listener callback adds one line, and the tests compare the whole list, so any extra or
     * repeated callback fails them.
     */
    private val heard = mutableListOf<String>()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() {
        server.stop()
        com.cylanix.container.stopContainer()
    }

    @Test
    fun theUnsignedDocumentsAreSignedAndTheFlowMovesOn() {
        val wrapper = server.startSdk()
        // Two unsigned documents should give two rows; the signed answer has only s1, so the
        // listener should report [s1].
        server.answers["/omni/es/documents/unsigned"] =
            """{"documents":[{"documentRef":"d1","documentUrl":"http://127.0.0.1/d1.pdf"},{"documentRef":"d2","documentUrl":"http://127.0.0.1/d2.pdf"}]}"""
        server.answers["/omni/es/documents/signed"] =
            """{"documents":[{"documentRef":"s1","documentUrl":"http://127.0.0.1/s1.pdf"}]}"""
        // Phone follows AES, so the flow moving on shows as PhoneNumberActivity being started.
        val flow = FlowConfig.Builder().addModule(AES.Builder().setDownloadDocument(true).build()).addModule(Phone()).build()
        IncodeWelcome.getInstance().handleModules(wrapper, flow, object : IncodeWelcome.OnboardingListener() {
            override fun onAesCompleted(result: AESResult) { heard += "aes ${result.resultCode} ${result.signedDocuments.map { it.documentRef }}" }
            override fun onUserCancelled() { heard += "cancelled" }
            override fun onError(error: Throwable) { heard += "error ${error.message}" }
        })

        // nextStartedActivity removes this intent from the queue, so only a later start can match
        // at the end of the test.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(AesActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(AesActivity::class.java, intent).setup().get()
        val documents = screen.findViewById<RecyclerView>(R.id.rvDocuments)
        // The rows arrive asynchronously, so the test idles until the adapter holds both of them.
        idleUntil { documents.adapter!!.itemCount == 2 }
        assertTrue(heard.isEmpty())

        screen.findViewById<android.view.View>(R.id.btnContinue).performClick()
        idleUntil { heard.isNotEmpty() }
        assertEquals(listOf("aes SUCCESS [s1]"), heard)
        // Both unsigned refs should be sent to the sign endpoint, in the order the server listed
        // them.
        assertTrue(server.requests.contains("""/omni/es/process/sign {"documentRefs":["d1","d2"]}"""))
        assertTrue(screen.isFinishing)
        // peekNextStartedActivity leaves the intent queued.
        idleUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == PhoneNumberActivity::class.java.name }
    }

    /** Leaving the screen while its documents are still loading gives the cancelled result and no other. */
    @Test
    fun leavingBeforeTheDocumentsLoadGivesOnlyTheCancelledResult() {
        val wrapper = server.startSdk()
        val held = CountDownLatch(1)
        // For the unsigned path, the server thread blocks on the latch for up to 10 seconds before
        // replying 200, which keeps the documents loading.
        server.status = { path -> if (path == "/omni/es/documents/unsigned") held.await(10, TimeUnit.SECONDS); 200 }
        val published = mutableListOf<ResultCode>()
        // Every AESResult published on the bus is recorded, so a result produced by the released
        // load would also show up here.
        val watching = ResultBus.events().ofType(AESResult::class.java).subscribe { published += it.resultCode }
        IncodeWelcome.getInstance().handleModules(wrapper, FlowConfig.Builder().addModule(AES.Builder().build()).build(), object : IncodeWelcome.OnboardingListener() {})

        val screen = Robolectric.buildActivity(AesActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // The test goes back only once the request has reached the server and is held there.
        idleUntil { server.requests.any { it.startsWith("/omni/es/documents/unsigned") } }
        screen.get().onBackPressedDispatcher.onBackPressed()
        screen.pause().stop().destroy()
        // The held reply is released only after the screen is destroyed; idling the main looper
        // then delivers anything that reply triggers before the check.
        held.countDown()
        shadowOf(Looper.getMainLooper()).idle()
        watching.dispose()
        assertEquals(listOf(ResultCode.USER_CANCELLED), published)
    }
}
