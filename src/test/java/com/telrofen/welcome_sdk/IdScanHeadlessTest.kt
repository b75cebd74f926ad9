package com.telrofen.welcome_sdk

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureActivity
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.IdCaptureViewModel
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.StreamConfigurationMapBuilder
import java.lang.reflect.Proxy
import com.cylanix.container.idleFrames
import androidx.activity.ComponentActivity
import androidx.camera.view.PreviewView
import androidx.compose.ui.geometry.Rect
import androidx.test.core.app.ApplicationProvider
import app.config4.LaunchIncodeFlowUseCase
import com.cylanix.core.libs.accountverification.incode.IncodeWrapperActivity
import com.sun.net.httpserver.HttpServer
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType
import com.telrofen.welcome_sdk.listeners.IdScanListener
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureValidationException
import com.telrofen.welcome_sdk.ui.id_capture.non_ui.IdScanRealtimeFeedback
import com.telrofen.welcome_sdk.ui.id_capture.non_ui.NonUiIdScanController
import com.telrofen.welcome_sdk.ui.id_capture.non_ui.NonUiIdScanListener
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.Collections

/**
 * ID capture, headless: the host app sets the SDK up as the page's ID scan does (LaunchIncodeFlowUseCase,
 * IncodeWrapperActivity, the SDK's server on 127.0.0.1), asks IncodeWelcome.startIdScan for the scan's
 * NonUiIdScanController and runs it on its own PreviewView. Robolectric has no camera, so no frame is captured: the
 * upload is entered at the scan's repository, as the container hands it to the controller. In a host's flow the ID scan
 * module runs on its screen (IdCaptureActivity), whose camera opens but gives no frame: the test hands its analyzer
 * frames as the camera would; without a back camera the module ends with the camera error.
 */
@RunWith(RobolectricTestRunner::class)
class IdScanHeadlessTest {

    private val requests = Collections.synchronizedList(mutableListOf<String>())

    /** The ID uploads, as "path?query". */
    private val uploads = Collections.synchronizedList(mutableListOf<String>())

    /** The server's scores of an uploaded ID image. */
    @Volatile
    private var idScores = """{"classification":true,"glare":90,"sharpness":90,"shadow":0.2,"readability":true,"typeOfId":"DriversLicense"}"""

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val path = exchange.requestURI.path
            if (path.endsWith("-id/v2")) uploads.add("$path?${exchange.requestURI.rawQuery}")
            requests.add("$path ${exchange.requestBody.readBytes().decodeToString()}")
            val answer = when {
                path == "/omni/start" -> """{"token":"session-token","interviewId":"iv-7"}"""
                path.startsWith("/omni/add/") -> idScores
                else -> "{}"
            }
            exchange.sendResponseHeaders(200, answer.length.toLong())
            exchange.responseBody.use { it.write(answer.toByteArray()) }
        }
        start()
    }

    @After
    fun stop() {
        shutDownCameraX()
        server.stop(0)
        com.cylanix.container.stopContainer()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    private fun startSdk(): IncodeWelcome {
        val app = ApplicationProvider.getApplicationContext<Application>()
        LaunchIncodeFlowUseCase()(app, "page-token", "http://127.0.0.1:${server.address.port}")
        val wrapper = Robolectric.buildActivity(IncodeWrapperActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idleUntil { wrapper.isFinishing }
        return IncodeWelcome.getInstance()
    }

    /** Records what the SDK tells the host: the scan's callbacks and each side's result. */
    private class Host : IdScanListener, NonUiIdScanListener {
        val heard = Collections.synchronizedList(mutableListOf<Any>())
        var controller: NonUiIdScanController? = null

        override fun onIdScanReady(controller: NonUiIdScanController) {
            this.controller = controller
        }
        override fun onIdFrontCompleted(frontIdScanResult: IdScanResult) { heard += "front" to frontIdScanResult }
        override fun onIdBackCompleted(backIdScanResult: IdScanResult) { heard += "back" to backIdScanResult }
        override fun onIdScanCompleted(exception: IncodeException?) { heard += "completed" to exception }
        override fun onLoading() { heard += "loading" }
        override fun onIdAttributesChanged(isVertical: Boolean, idType: IdScan.IdType, recommendedGuideline: Rect) {
            heard += Triple(isVertical, idType, recommendedGuideline)
        }
        override fun onCapturingPhoto() { heard += "capturing" }
        override fun onAnalyzingAndUploadingFrame(progress: Float) { heard += "analyzing" }
        override fun onRealtimeFeedback(idScanRealtimeFeedback: IdScanRealtimeFeedback) { heard += idScanRealtimeFeedback }
        override fun onPhotoCaptured(croppedFrame: () -> Deferred<Bitmap?>, fullFrame: () -> Deferred<Bitmap?>) { heard += "captured" }
        override fun onSwitchToManualCapture() { heard += "manual" }
        override fun onReadyToProceedWithIdFront() { heard += "readyFront" }
        override fun onReadyToProceedWithIdBack() { heard += "readyBack" }
        override fun onUploadingFinished(incodeException: IncodeException?) { heard += "uploaded" to incodeException }
    }

    @Test
    fun controllerNeedsTheCameraPermissionThenGivesTheGuideline() {
        val welcome = startSdk()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val preview = PreviewView(activity).apply { layout(0, 0, 1000, 1500) }

        // Without the camera permission the scan ends at once with PermissionNotGranted, and nothing else is heard.
        val denied = Host()
        welcome.startIdScan(IdScan(IdScan.IdType.ID), denied)
        denied.controller!!.start(preview, activity, denied)
        idleUntil { denied.heard.isNotEmpty() }
        val (what, error) = denied.heard.single() as Pair<*, *>
        assertEquals("completed", what)
        assertEquals(Manifest.permission.CAMERA, (error as IncodeException.PermissionNotGranted).permission)

        // With it, the host hears the first state and the guideline of a horizontal ID card (88% of the preview's width,
        // 1.6:1, centred), and the controller scans the front side (the device has no camera: then its error ends it).
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        val granted = Host()
        welcome.startIdScan(IdScan(IdScan.IdType.ID), granted)
        granted.controller!!.start(preview, activity, granted)
        idleUntil { granted.heard.size >= 2 }
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("loading", Triple(false, IdScan.IdType.ID, Rect(60f, 475f, 940f, 1025f))), granted.heard.take(2))
        assertTrue(granted.controller!!.isScanningFrontSide())
        assertEquals(3, granted.controller!!.uploadAttemptsRemaining())
        granted.controller!!.finishIdScan()
    }

    @Test
    fun uploadPostsTheSideAndRefusesLowScoresUntilNoAttemptIsLeft() {
        val welcome = startSdk()
        val host = Host()
        val idScan = IdScan(IdScan.IdType.ID)
        welcome.startIdScan(idScan, host)
        val repository = welcome.getKoin().get<IdCaptureRepository> { parametersOf(idScan) }
        val image = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        requests.clear()

        // The front side goes to the server with the image and how it was taken; the host hears the server's reading.
        runBlocking { repository.storeAndUpload(IdScan.IdType.ID, DocumentType.FRONT_ID, CaptureType.MANUAL, image, 0) }
        idleUntil { host.heard.isNotEmpty() }
        val (side, result) = host.heard.single() as Pair<*, *>
        assertEquals("front", side)
        assertEquals("DriversLicense", (result as IdScanResult).typeOfId)
        assertTrue(result.classification && result.readability)
        val (path, body) = requests.single().split(' ', limit = 2)
        assertEquals("/omni/add/front-id/v2", path)
        assertTrue(JSONObject(body).getString("base64Image").isNotEmpty())
        assertEquals("MANUAL", JSONObject(body).getJSONObject("metadata").getString("captureType"))

        // A new scan takes the sides' results over: the first scan's host hears no more of them.
        val next = Host()
        welcome.startIdScan(idScan, next)
        runBlocking { repository.storeAndUpload(IdScan.IdType.ID, DocumentType.FRONT_ID, CaptureType.MANUAL, image, 0) }
        idleUntil { next.heard.isNotEmpty() }
        assertEquals(1, host.heard.size)

        // A glaring image is refused and uses up an attempt; the last refusal ends the retries.
        idScores = """{"classification":true,"glare":5,"sharpness":90,"shadow":0.2,"readability":true}"""
        val refusals = (1..3).map {
            runCatching { runBlocking { repository.storeAndUpload(IdScan.IdType.ID, DocumentType.BACK_ID, CaptureType.AUTO, image, 0) } }
                .exceptionOrNull()
        }
        assertTrue(refusals[0] is IdCaptureValidationException.Glare && refusals[1] is IdCaptureValidationException.Glare)
        assertTrue(refusals[2] is IncodeException.CaptureRetryAttemptsExceeded)
        assertEquals(0, repository.uploadAttemptsRemaining)
        assertEquals(1, next.heard.size)
    }

    /** What a host's flow hears. */
    private val flowHeard = Collections.synchronizedList(mutableListOf<String>())

    /**
     * Runs a host's flow with one ID scan module, as a host app does once the SDK is set up, and builds the screen
     * that the flow opens (IdCaptureActivity); the device gets a back camera (unless not [backCamera]), which gives no
     * frame by itself.
     */
    private fun openIdScanModule(idScan: IdScan, backCamera: Boolean = true): ActivityController<IdCaptureActivity> {
        val wrapper = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        startSdk()
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        if (backCamera) addBackCamera()
        IncodeWelcome.getInstance().handleModules(wrapper, FlowConfig.Builder().addModule(idScan).build(),
            object : IncodeWelcome.OnboardingListener() {
                override fun onIdFrontCompleted(result: IdScanResult) { flowHeard += "front ${result.typeOfId}" }
                override fun onIdBackCompleted(result: IdScanResult) { flowHeard += "back ${result.typeOfId}" }
                override fun onUserCancelled() { flowHeard += "cancelled" }
                override fun onError(error: Throwable) { flowHeard += "error $error" }
                override fun onSuccess() { flowHeard += "success" }
            })
        return openIdCaptureScreen()
    }

    @Test
    fun aFlowsIdScanShowsItsTutorialThenTakesTheFrontAndTheBackOnItsScreen() {
        val screen = openIdScanModule(IdScan(IdScan.IdType.ID, showTutorials = true)).get()
        idleUntil { idleFrames(); nodes(screen).any { it.says("Scan your ID") } }
        click(screen, "Let's scan")
        takeSideByHand(screen)
        idleUntil { idleFrames(); flowHeard.size == 1 }
        takeSideByHand(screen, viaHelp = false)
        idleUntil { idleFrames(); flowHeard.size == 3 }
        assertEquals(listOf("front DriversLicense", "back DriversLicense", "success"), flowHeard.toList())
        assertEquals(listOf("/omni/add/front-id/v2", "/omni/add/back-id/v2"), uploads.map { it.substringBefore('?') })
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aPassportIsOneUploadWithItsIdTypeAndTheCloseButtonCancels() {
        val first = openIdScanModule(IdScan(IdScan.IdType.PASSPORT))
        val screen = first.get()
        takeSideByHand(screen)
        idleUntil { idleFrames(); flowHeard.size == 2 }
        assertEquals(listOf("front DriversLicense", "success"), flowHeard.toList())
        assertTrue(uploads.single(), uploads.single().startsWith("/omni/add/front-id/v2?") && "idType=PASSPORT" in uploads.single())

        assertTrue(screen.isFinishing)
        first.destroy()
        flowHeard.clear()
        val next = openIdScanModule(IdScan(IdScan.IdType.PASSPORT)).get()
        idleUntil { idleFrames(); nodes(next).any { it.says(next.getString(R.string.onboard_sdk_id_scan_close_btn)) } }
        click(next, next.getString(R.string.onboard_sdk_id_scan_close_btn))
        idleUntil { flowHeard.isNotEmpty() }
        assertEquals(listOf("cancelled"), flowHeard.toList())
    }

    @Test
    fun onADeviceWithoutABackCameraTheFlowsIdScanEndsWithTheCameraError() {
        val screen = openIdScanModule(IdScan(IdScan.IdType.PASSPORT), backCamera = false).get()
        idleUntil { idleFrames(); flowHeard.isNotEmpty() }
        assertTrue(flowHeard.toString(), "CameraConfigurationException" in flowHeard.single())
        assertTrue(screen.isFinishing)
    }
}

/** A back camera for CameraX (the device has none, unless given one before); it opens, but hands the analyzer no frame. */
fun addBackCamera() {
    val cameras = ApplicationProvider.getApplicationContext<Application>().getSystemService(CameraManager::class.java)
    if ("0" in cameras.cameraIdList) return
    val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
    shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
    shadowOf(characteristics).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
    shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
    val sizes = StreamConfigurationMapBuilder.newBuilder()
    listOf(33, 34, 35).forEach { sizes.addOutputSize(it, Size(640, 480)) }
    shadowOf(characteristics).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build())
    val app = ApplicationProvider.getApplicationContext<Application>()
    shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
}

/** Builds the ID capture screen that the flow started. */
internal fun openIdCaptureScreen(): ActivityController<IdCaptureActivity> {
    val app = ApplicationProvider.getApplicationContext<Application>()
    var intent: Intent? = null
    idleUntil {
        idleFrames()
        intent = intent ?: generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == IdCaptureActivity::class.java.name }
        intent != null
    }
    ShadowChoreographer.setPaused(true)
    return Robolectric.buildActivity(IdCaptureActivity::class.java, intent).setup()
}


/**
 * Takes the side on screen by hand, as a user does: the help dialog's manual button (once [viaHelp]), then the shutter;
 * the screen's analyzer is handed camera frames (a grey card on a dark background) until the photo is taken.
 */
internal fun takeSideByHand(screen: IdCaptureActivity, viaHelp: Boolean = true) {
    val shutter = screen.getString(R.string.onboard_sdk_id_capture_take_photo)
    val field = screen.javaClass.getDeclaredField("captureViewModel").apply { isAccessible = true }
    idleUntil { idleFrames(); field.get(screen) != null }
    val model = field.get(screen) as IdCaptureViewModel
    // The camera is up and the side's capture begins.
    idleUntil { idleFrames(); model.state.value.descriptor == CaptureUiState.Descriptor.Init }
    if (viaHelp) {
        click(screen, screen.getString(R.string.onboard_sdk_id_scan_help_btn))
        idleUntil { idleFrames(); nodes(screen).any { it.says("Take photo manually") } }
        click(screen, "Take photo manually")
    }
    idleUntil { idleFrames(); nodes(screen).any { it.says(shutter) } }
    click(screen, shutter)
    val bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply {
        eraseColor(Color.DKGRAY)
        android.graphics.Canvas(this).drawRect(120f, 120f, 520f, 370f, android.graphics.Paint().apply { color = Color.LTGRAY })
    }
    val info = Proxy.newProxyInstance(IdCaptureActivity::class.java.classLoader, arrayOf(ImageInfo::class.java)) { _, method, _ ->
        if (method.name == "getRotationDegrees") 0 else null
    }
    val frame = Proxy.newProxyInstance(IdCaptureActivity::class.java.classLoader, arrayOf(ImageProxy::class.java)) { _, method, _ ->
        when (method.name) { "toBitmap" -> bitmap; "getImageInfo" -> info; else -> null }
    } as ImageProxy
    // The photo is taken once a frame reaches the capture that the shutter waits for (the screen may move on to the next
    // side before its state is seen).
    val waiting = model.frameAnalyzerWrapper.javaClass.getDeclaredField("nextCapture").apply { isAccessible = true }
    var taken = false
    idleUntil {
        if (!taken) {
            taken = waiting.get(model.frameAnalyzerWrapper) != null
            model.frameAnalyzerWrapper.analyze(frame)
        }
        idleFrames()
        taken
    }
}
