/*
 * Runs a flow of a QES module and then a phone module against the local SdkServer, with the
 * unsigned-document list answered before the screen asks for it. The QES screen is built from the
 * intent the SDK starts. The list is measured and laid out by hand before a row is clicked. The
 * test first views one document, then presses Continue. It then checks the signing request, the
 * listener's result, and that the phone screen's intent follows.
 */
package com.telrofen.welcome_sdk

import android.app.Application
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.telrofen.welcome_sdk.modules.Phone
import com.telrofen.welcome_sdk.modules.QES
import com.telrofen.welcome_sdk.results.QESResult
import com.telrofen.welcome_sdk.ui.phone_number.PhoneNumberActivity
import com.telrofen.welcome_sdk.ui.qes.QESActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Qualified e-signature: a flow's QES module (the SDK set up on a server on 127.0.0.1) opens its screen, which lists
 * the session's unsigned documents (each one viewable at its URL) and has them signed with QES on Continue; the listener
 * hears the result and the next module opens.
 */
@RunWith(RobolectricTestRunner::class)
class QesTest {

    private val server = SdkServer()
    private val heard = mutableListOf<String>()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() {
        server.stop()
        com.cylanix.container.stopContainer()
    }

    @Test
    fun theUnsignedDocumentsAreSignedWithQesAndTheFlowMovesOn() {
        val wrapper = server.startSdk()
        // This answer is set before the flow starts, so the screen's first fetch gets two
        // documents; their refs d1 and d2 must later appear, in this order, in the signQes body.
        server.answers["/omni/es/documents/unsigned"] =
            """{"documents":[{"documentRef":"d1","documentUrl":"http://127.0.0.1/d1.pdf"},{"documentRef":"d2","documentUrl":"http://127.0.0.1/d2.pdf"}]}"""
        val flow = FlowConfig.Builder().addModule(QES()).addModule(Phone()).build()
        IncodeWelcome.getInstance().handleModules(wrapper, flow, object : IncodeWelcome.OnboardingListener() {
            override fun onQesCompleted(result: QESResult) { heard += "qes ${result.resultCode}" }
            override fun onUserCancelled() { heard += "cancelled" }
            override fun onError(error: Throwable) { heard += "error ${error.message}" }
        })

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(QESActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(QESActivity::class.java, intent).setup().get()
        val documents = screen.findViewById<RecyclerView>(R.id.rvDocuments)
        // The adapter is filled once the fetch returns, one item per document.
        idleUntil { documents.adapter!!.itemCount == 2 }
        // Measuring and laying out the list by hand creates its row views, so that getChildAt(0)
        // is the first document's row.
        documents.measure(0, 0)
        documents.layout(0, 0, 1000, 1000)
        documents.getChildAt(0).findViewById<android.view.View>(R.id.tvViewDoc).performClick()
        val view = shadowOf(app).nextStartedActivity
        // Comparing the action and the data as one pair checks that viewing d1 opens its URL with
        // ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW to "http://127.0.0.1/d1.pdf", view.action to view.dataString)
        // Viewing a document does not end the module.
        assertTrue(heard.isEmpty())

        screen.findViewById<android.view.View>(R.id.btnContinue).performClick()
        idleUntil { heard.isNotEmpty() }
        assertEquals(listOf("qes SUCCESS"), heard)
        // One request signs every listed document, with the refs in list order.
        assertTrue(server.requests.contains("""/omni/es/process/signQes {"documentRefs":["d1","d2"]}"""))
        assertTrue(screen.isFinishing)
        // The peek leaves the intent queued, and the wait lasts until the next module's phone
        // screen has been started.
        idleUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == PhoneNumberActivity::class.java.name }
    }
}
