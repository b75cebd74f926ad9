package com.telrofen.welcome_sdk

import android.Manifest
import android.os.Looper
import com.telrofen.welcome_sdk.ui.selfie_scan.SelfieScanActivity
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import android.app.Application
import android.graphics.Bitmap
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import androidx.activity.ComponentActivity
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.ui.geometry.Rect
import androidx.test.core.app.ApplicationProvider
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.listeners.SelfieScanListener
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.SelfieScanResult
import com.telrofen.welcome_sdk.ui.selfie_scan.di.SelfieScanDependencyProvider
import com.telrofen.welcome_sdk.ui.selfie_scan.non_ui.NonUiSelfieScanController
import com.telrofen.welcome_sdk.ui.selfie_scan.non_ui.NonUiSelfieScanListener
import com.telrofen.welcome_sdk.ui.selfie_scan.state.SelfieScanUiState
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder
import java.lang.reflect.Proxy

/**
 * Headless selfie scan, started as a host app starts it once the SDK is set up (the page's ID scan sets it up on a
 * server on 127.0.0.1): IncodeWelcome.startSelfieScan hands the listener the scan's controller, which runs the scan
 * on the host's preview in its activity. Robolectric's camera service is given a front camera; it delivers no frame,
 * so the upload test hands the scan's analyzer one frame as CameraX would. A flow's selfie module runs on the SDK's
 * screen (SelfieScanActivity), whose result ends or advances the flow.
 */
@RunWith(RobolectricTestRunner::class)
class SelfieScanTest {

    private val server = SdkServer()
    private val heard = mutableListOf<String>()
    @Volatile private var result: SelfieScanResult? = null

    @After
    fun stop() {
        shutDownCameraX()
        server.stop()
        com.cylanix.container.stopContainer()
    }

    /** What the host hears from the headless scan, in order. */
    private val scanListener = object : NonUiSelfieScanListener {
        override fun onSelfieScanCompleted(exception: IncodeException?) { heard += "completed ${exception?.javaClass?.simpleName}" }
        override fun onGuidelineUpdate(guideline: Rect) { heard += "guideline" }
        override fun onRealtimeFeedback(feedback: SelfieScanUiState.RealtimeFeedback) { heard += "feedback $feedback" }
        override fun onSwitchToManualCapture() { heard += "manual" }
        override fun onPhotoCaptured() { heard += "captured" }
        override fun onAnalyzingAndUploadingFrame() { heard += "uploading" }
        override fun onUploadingFinished(exception: IncodeException) { heard += "refused ${exception.javaClass.simpleName}" }
    }

    /** Sets the SDK up, starts a selfie scan as a host app does and runs its controller on a preview in an activity. */
    private fun startScan(cameraGranted: Boolean): NonUiSelfieScanController {
        server.startSdk()
        val app = ApplicationProvider.getApplicationContext<Application>()
        if (cameraGranted) shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        var ready: NonUiSelfieScanController? = null
        IncodeWelcome.getInstance().startSelfieScan(app, SelfieScan(false), object : SelfieScanListener {
            override fun onSelfieScanReady(controller: NonUiSelfieScanController) { ready = controller }
            override fun onSelfieScanCompleted(selfieScanResult: SelfieScanResult) { result = selfieScanResult }
        })
        idleUntil { ready != null }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val preview = PreviewView(activity).also(activity::setContentView)
        ready!!.start(preview, activity, scanListener)
        return ready!!
    }

    /** Hands the scan's camera analyzer one 640x480 frame, as CameraX hands it the frames of the analysis stream. */
    private fun feedFrame(controller: NonUiSelfieScanController) {
        val provider = controller.javaClass.getDeclaredField("provider").apply { isAccessible = true }.get(controller)
        (provider as SelfieScanDependencyProvider).incodeCamera.frameAnalyzerWrapper.analyze(cameraFrame())
    }

    @Test
    fun withoutTheCameraPermissionTheScanEndsAtOnce() {
        startScan(cameraGranted = false)
        idleUntil { result != null && heard.isNotEmpty() }
        assertEquals(listOf("completed PermissionNotGranted"), heard)
        assertEquals(ResultCode.ERROR, result!!.resultCode)
        assertTrue(result!!.error is IncodeException.PermissionNotGranted)
    }

    @Test
    fun withoutACameraTheScanEndsWithTheCameraError() {
        startScan(cameraGranted = true)
        idleUntil { result != null && heard.size == 2 }
        assertEquals(listOf("guideline", "completed CameraConfigurationException"), heard)
        assertTrue(result!!.error is IncodeException.CameraConfigurationException)
    }

    @Test
    fun onTheFrontCameraTheFaceIsAnalyzedUntilTheUserCancels() {
        addFrontCamera()
        val controller = startScan(cameraGranted = true)
        idleUntil { heard.size == 2 }
        assertEquals(listOf("guideline", "feedback AlignFace"), heard)
        controller.cancel()
        assertEquals(ResultCode.USER_CANCELLED, result!!.resultCode)
    }

    @Test
    fun aManualCaptureIsUploadedAgainAfterTheServerRefusesIt() {
        addFrontCamera()
        val controller = startScan(cameraGranted = true)
        idleUntil { "feedback AlignFace" in heard }
        controller.switchToManualCapture()
        controller.triggerManualCapture()
        idleUntil { feedFrame(controller); "captured" in heard }

        server.status = { if (it == "/omni/add/face") 400 else 200 }
        controller.startUpload()
        idleUntil { heard.any { it.startsWith("refused") } }
        assertEquals(listOf("manual", "captured", "uploading", "refused Unknown"), heard.drop(2))

        server.status = { 200 }
        controller.startUpload()
        idleUntil { heard.last() == "completed null" }
        val upload = server.requests.last { it.startsWith("/omni/add/face ") }
        assertTrue(JSONObject(upload.substringAfter(' ')).getString("base64Image").isNotEmpty())
        controller.finishSelfieScan()
        assertEquals(ResultCode.SUCCESS, result!!.resultCode)
    }

    /** What the flow's listener hears. */
    private val flowHeard = mutableListOf<String>()

    /**
     * Runs a flow with one selfie module (with its tutorial) as a host app does once the SDK is set up, and builds
     * the screen that the flow starts, once its tutorial shows.
     */
    private fun openSelfieModule(): SelfieScanActivity {
        val wrapper = server.startSdk()
        val flow = FlowConfig.Builder().addModule(SelfieScan(true)).build()
        IncodeWelcome.getInstance().handleModules(wrapper, flow, object : IncodeWelcome.OnboardingListener() {
            override fun onUserCancelled() { flowHeard += "cancelled" }
            override fun onError(error: Throwable) { flowHeard += "error ${error.javaClass.simpleName}" }
            override fun onSuccess() { flowHeard += "success" }
        })
        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(SelfieScanActivity::class.java.name, intent.component!!.className)
        ShadowChoreographer.setPaused(true)
        val screen = Robolectric.buildActivity(SelfieScanActivity::class.java, intent).setup().get()
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); nodes(screen).any { it.says("Take a selfie") } }
        return screen
    }

    @Test
    fun aFlowsSelfieModuleOpensItsScreenWhoseCloseButtonEndsTheOnboardingAsCancelled() {
        val screen = openSelfieModule()
        click(screen, screen.getString(R.string.onboard_sdk_id_scan_close_btn))
        idleUntil { flowHeard.isNotEmpty() }
        assertEquals(listOf("cancelled"), flowHeard)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theScanStepOnADeviceWithoutACameraEndsTheOnboardingWithTheCameraError() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        val screen = openSelfieModule()
        click(screen, "Take selfie")
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); flowHeard.isNotEmpty() }
        assertEquals(listOf("error CameraConfigurationException"), flowHeard)
        assertTrue(screen.isFinishing)
    }
}

/**
 * CameraX is one per process, which Robolectric keeps across tests: it is shut down, so that the next test's camera
 * service is read anew.
 */
fun shutDownCameraX() {
    val cameraX = ProcessCameraProvider.getInstance(ApplicationProvider.getApplicationContext())
    idleUntil { cameraX.isDone }
    runCatching { cameraX.get().shutdownAsync() }
}

/** A front camera for CameraX (the device has none); it opens, but hands the analyzer no frame. */
fun addFrontCamera() {
    val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
    shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
    shadowOf(characteristics).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
    shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, 270)
    // HAL formats: BLOB (JPEG), IMPLEMENTATION_DEFINED (preview), YUV_420_888 (analysis).
    val sizes = StreamConfigurationMapBuilder.newBuilder()
    listOf(33, 34, 35).forEach { sizes.addOutputSize(it, Size(640, 480)) }
    shadowOf(characteristics).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build())
    val app = ApplicationProvider.getApplicationContext<Application>()
    shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("1", characteristics)
}

/** One 640x480 frame of the analysis stream, as CameraX hands it to a camera's analyzer. */
fun cameraFrame(): ImageProxy {
    val bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)
    val info = Proxy.newProxyInstance(ImageInfo::class.java.classLoader, arrayOf(ImageInfo::class.java)) { _, method, _ ->
        if (method.name == "getRotationDegrees") 0 else null
    }
    return Proxy.newProxyInstance(ImageProxy::class.java.classLoader, arrayOf(ImageProxy::class.java)) { _, method, _ ->
        when (method.name) { "toBitmap" -> bitmap; "getImageInfo" -> info; else -> null }
    } as ImageProxy
}
