package com.telrofen.welcome_sdk

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.test.core.app.ApplicationProvider
import com.cylanix.core.libs.accountverification.incode.IncodeWrapperActivity
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.IdValidation
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/**
 * Camera ID validation: a flow's ID validation module (the SDK set up on a server on 127.0.0.1) opens its screen,
 * whose back camera opens but gives no frame under Robolectric: the test hands its analyzer frames as the camera would.
 * The front and the back are each taken from the first frame that shows a card (in the preview's part of it), uploaded
 * and heard by the listener; a refused upload ends the module with its error (a validation opened after it runs as the
 * first did), the close button as cancelled.
 */
@RunWith(RobolectricTestRunner::class)
class IdValidationTest {

    private val server = SdkServer()
    private val heard = mutableListOf<String>()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The SDK's wrapper, set up on the server by [open] unless it opens the validation in the [sameSdk]. */
    private lateinit var wrapper: IncodeWrapperActivity

    @After
    fun stop() {
        shutDownCameraX()
        server.stop()
        com.cylanix.container.stopContainer()
    }

    private fun open(idValidation: IdValidation, sameSdk: Boolean = false): ValidationActivity {
        if (!sameSdk) wrapper = server.startSdk()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        addBackCamera()
        server.answers["/omni/add/front-id/v2"] = """{"classification":true,"readability":true,"typeOfId":"DriversLicense"}"""
        server.answers["/omni/add/back-id/v2"] = """{"classification":true,"readability":true,"typeOfId":"DriversLicense"}"""
        IncodeWelcome.getInstance().handleModules(wrapper, FlowConfig.Builder().addModule(idValidation).build(),
            object : IncodeWelcome.OnboardingListener() {
                override fun onIdFrontCompleted(result: IdScanResult) { heard += "front ${result.typeOfId}" }
                override fun onIdBackCompleted(result: IdScanResult) { heard += "back ${result.typeOfId}" }
                override fun onUserCancelled() { heard += "cancelled" }
                override fun onError(error: Throwable) { heard += "error $error" }
                override fun onSuccess() { heard += "success" }
            })
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ValidationActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(ValidationActivity::class.java, intent).setup().get()
    }

    /** A camera frame: a light card on a dark background when [card], else the background alone. */
    private fun frame(card: Boolean): ImageProxy {
        val bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.DKGRAY)
            // Drawn pixel by pixel: Robolectric's legacy graphics keep the pixels set, not what a Canvas draws.
            if (card) setPixels(IntArray(180 * 140) { Color.LTGRAY }, 0, 180, 240, 160, 180, 140)
        }
        val info = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ImageInfo::class.java)) { _, method, _ ->
            if (method.name == "getRotationDegrees") 0 else null
        }
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ImageProxy::class.java)) { _, method, _ ->
            when (method.name) { "toBitmap" -> bitmap; "getImageInfo" -> info; else -> null }
        } as ImageProxy
    }

    @Test
    fun theFrontAndTheBackAreTakenFromTheCameraUploadedAndHeard() {
        val screen = open(IdValidation(IdScan.IdType.ID))
        idleUntil { screen.camera != null }
        val analyzer = screen.camera!!.frameAnalyzerWrapper
        // A frame with no card is not taken; the first one that shows a card is the front, then the back.
        analyzer.analyze(frame(card = false))
        Thread.sleep(500)
        assertTrue(server.requests.none { it.startsWith("/omni/add/") })
        idleUntil { analyzer.analyze(frame(card = true)); heard.size == 1 }
        idleUntil { analyzer.analyze(frame(card = true)); heard.size == 3 }
        assertEquals(listOf("front DriversLicense", "back DriversLicense", "success"), heard)
        val uploads = server.requests.filter { it.startsWith("/omni/add/") }
        assertEquals(listOf("/omni/add/front-id/v2", "/omni/add/back-id/v2"), uploads.map { it.substringBefore(' ') })
        assertTrue(JSONObject(uploads[0].substringAfter(' ')).getString("base64Image").isNotEmpty())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aRefusedUploadEndsWithTheErrorAndDropsTheValidationsCalls() {
        server.status = { if (it == "/omni/add/front-id/v2") 500 else 200 }
        val screen = open(IdValidation(IdScan.IdType.ID))
        idleUntil { screen.camera != null }
        idleUntil { screen.camera!!.frameAnalyzerWrapper.analyze(frame(card = true)); heard.isNotEmpty() }
        assertTrue(heard.toString(), heard.single().startsWith("error"))
        assertTrue(IncodeWelcome.getInstance().compositeDisposableOldIdApi.isDisposed)
        assertTrue(screen.isFinishing)

        // The next validation, in the same SDK with the server now accepting, uploads and is heard as the first was.
        server.status = { 200 }
        heard.clear()
        val next = open(IdValidation(IdScan.IdType.PASSPORT), sameSdk = true)
        idleUntil { next.camera != null }
        idleUntil { next.camera!!.frameAnalyzerWrapper.analyze(frame(card = true)); heard.size == 2 }
        assertEquals(listOf("front DriversLicense", "success"), heard)
    }

    @Test
    fun theCloseButtonCancels() {
        val screen = open(IdValidation(IdScan.IdType.PASSPORT))
        screen.findViewById<android.view.View>(R.id.btnClose).performClick()
        idleUntil { heard.isNotEmpty() }
        assertEquals(listOf("cancelled"), heard)
        assertTrue(screen.isFinishing)
    }
}
