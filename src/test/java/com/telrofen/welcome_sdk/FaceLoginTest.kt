package com.telrofen.welcome_sdk

import android.Manifest
import android.app.AlertDialog
import android.app.Application
import android.graphics.Bitmap
import android.widget.Button
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.test.core.app.ApplicationProvider
import com.telrofen.welcome_sdk.data.FaceLoginAttemptSyncError
import com.telrofen.welcome_sdk.data.FaceLoginAttemptSyncResult
import com.telrofen.welcome_sdk.data.local.FaceInfo
import com.telrofen.welcome_sdk.listeners.FaceAuthenticationListener
import com.telrofen.welcome_sdk.listeners.FaceInfoListener
import com.telrofen.welcome_sdk.listeners.SyncFaceLoginAttemptsListener
import com.telrofen.welcome_sdk.modules.FaceAuthentication
import com.telrofen.welcome_sdk.results.FaceAuthenticationResult
import com.telrofen.welcome_sdk.ui.camera.selfie.SelfieActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.lang.reflect.Proxy

/**
 * Face login, started as a host app starts it once the SDK is set up (on a server on 127.0.0.1): the selfie
 * screen takes a selfie on the front camera (the test hands its analyzer the frame, as CameraX would) and the
 * server's identify answer logs the customer in or refuses the face; with faces in the local face store, the login
 * runs on the device and its attempt is synced to the server when the host asks. The store's calls take effect in the
 * order the host makes them.
 */
@RunWith(RobolectricTestRunner::class)
class FaceLoginTest {

    private val server = SdkServer()
    private val heard = mutableListOf<String>()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val identify = "/omni/oneToN/v2/identify"

    private val listener = object : FaceAuthenticationListener {
        override fun onFaceAuthenticationCompleted(result: FaceAuthenticationResult) { heard += "customer ${result.customerUUID} ${result.token}" }
        override fun onError(error: Throwable) { heard += "error ${error.javaClass.simpleName}" }
    }

    @Before
    fun start() {
        server.startSdk()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        addFrontCamera()
    }

    @After
    fun stop() {
        shutDownCameraX()
        server.stop()
        com.cylanix.container.stopContainer()
    }

    /** Opens the face login's screen, takes the selfie by hand and hands the camera's analyzer frames [until] it holds. */
    private fun takeSelfie(until: () -> Boolean): SelfieActivity {
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val screen = Robolectric.buildActivity(SelfieActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        screen.findViewById<Button>(R.id.faceLoginCapture).performClick()
        val bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)
        val info = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ImageInfo::class.java)) { _, _, _ -> 0 }
        val frame = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ImageProxy::class.java)) { _, method, _ ->
            when (method.name) { "toBitmap" -> bitmap; "getImageInfo" -> info; else -> null }
        } as ImageProxy
        idleUntil { screen.presenter.incodeCamera.frameAnalyzerWrapper.analyze(frame); until() }
        return screen
    }

    /** Starts a face login against the server as a host app does and takes the selfie. */
    private fun logIn(): SelfieActivity {
        val sent = server.requests.count { it.startsWith(identify) }
        IncodeWelcome.getInstance().startFaceAuthentication(app, FaceAuthentication(), listener)
        return takeSelfie { server.requests.count { it.startsWith(identify) } > sent }
    }

    @Test
    fun aKnownFaceLogsTheCustomerInAndAnUnknownOneIsRefused() {
        server.answers[identify] = """{"customerUUID":"c-42","token":"t-1"}"""
        val screen = logIn()
        idleUntil { heard.isNotEmpty() }
        assertEquals(listOf("customer c-42 t-1"), heard)
        assertTrue(screen.isFinishing)
        val body = JSONObject(server.requests.first { it.startsWith(identify) }.substringAfter(' '))
        assertTrue(body.getString("base64Image").isNotEmpty() && body.getString("template").isNotEmpty())

        server.answers[identify] = """{"customerUUID":null}"""
        val refused = logIn()
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { heard.size == 2 }
        assertEquals("error FaceNotRecognized", heard[1])
        assertTrue(refused.isFinishing)
    }

    @Test
    fun aFaceInTheLocalStoreLogsInOnTheDeviceAndTheAttemptIsSyncedWhenAsked() {
        // The face the camera's frame shows (a flat, dark one), kept for customer c-7.
        val template = com.telrofen.recogkitandroid.RecogKitAndroid().getTemplate(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), 0f, 0f, 0f, 0f, 0f, 0f)
        IncodeWelcome.getInstance().setFaces(listOf(FaceInfo("c-9", "AAAA"), FaceInfo("c-7", template)), null)
        idleUntil { IncodeWelcome.getInstance().faceInfoStore.all().size == 2 }
        IncodeWelcome.getInstance().startFaceAuthentication(app, FaceAuthentication(), listener)
        takeSelfie { heard.isNotEmpty() }
        assertEquals(listOf("customer c-7 null"), heard)
        assertTrue(server.requests.none { it.startsWith(identify) })

        server.answers[identify] = """{"customerUUID":"c-7"}"""
        IncodeWelcome.getInstance().syncFaceLoginAttempts(object : SyncFaceLoginAttemptsListener {
            override fun onFaceLoginAttemptSyncCompleted(result: FaceLoginAttemptSyncResult) { heard += "synced ${result.total} ${result.synced} ${result.refused}" }
            override fun onError(error: FaceLoginAttemptSyncError) { heard += "sync error ${error.cause}" }
        })
        idleUntil { heard.size == 2 }
        assertEquals("synced 1 1 0", heard[1])
        assertEquals(1, server.requests.count { it.startsWith(identify) })
    }

    @Test
    fun theLocalFaceStoreAnswersAfterTheWritesMadeBeforeTheRead() {
        val welcome = IncodeWelcome.getInstance()
        welcome.setFaces(listOf(FaceInfo("c-1", "AAAA")), null)
        (2..5).forEach { welcome.addFace(FaceInfo("c-$it", "AAAA"), null) }
        welcome.removeFace("c-3", null)
        welcome.getFaces(object : FaceInfoListener {
            override fun onGetFacesCompleted(faceInfos: List<FaceInfo>) { heard += faceInfos.joinToString { it.customerUUID } }
        })
        idleUntil { heard.isNotEmpty() }
        assertEquals(listOf("c-1, c-2, c-4, c-5"), heard)
    }
}
