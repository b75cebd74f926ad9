package com.telrofen.welcome_sdk.ui.camera

import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.lifecycle.lifecycleScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.IncodeCameraConfigurator
import com.telrofen.camera.IncodeCameraSelector
import com.telrofen.camera.IncodeCameraState
import com.telrofen.camera.analysis.AnalysisResult
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ResultBus
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.camera.videostreaming.OpenTokSessionWrapper
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The base of the SDK's camera screens (the video selfie, the ID validation, the video conference): the
 * screen's camera ([startCamera]: a CameraX [IncodeCamera] shown in a [CameraPreview]), the server calls
 * they share ([cameraPresenter]) and the screen's video session ([initOpenTokSession]), whose stream the
 * camera's frames feed and which records it ([startRecording], [stopRecording]).
 *
 * Once the camera is bound (CameraStateObserver) and its preview use case too, the screen is told in
 * order: [proceedAfterCameraAndUseCasesBeingReady], [showsViewsAfterCameraIsReady], [onCameraSourceCreated].
 * A camera that fails to open ends the screen with its error ([closeAndReportError]).
 */
abstract class CameraXActivity : BaseActivity() {

    /** Whether the screen's video session connected ([initOpenTokSession]). */
    enum class OpenTokSessionInitResult {
        INITIALIZED,
        NOT_INITIALIZED,
    }

    val cameraPresenter: CameraPresenter by lazy { CameraPresenter(IncodeWelcome.getInstance().incodeWelcomeRepository) }

    var camera: IncodeCamera<AnalysisResult>? = null
        private set

    var cameraPreview: CameraPreview? = null
        private set

    /** The screen's video session, once [initOpenTokSession] made one. */
    var openTokSession: OpenTokSessionWrapper? = null
        private set

    /** The camera's capturer for the session's stream, once the camera is bound. */
    private var videoCapturer: CameraXVideoCapturer? = null

    protected val disposables = CompositeDisposable()

    /** The result the screen reports when it ends with [error]; null ends it without one. */
    open fun errorResult(error: Throwable): BaseResult? = null

    /**
     * Opens the camera of [facing] in a [CameraPreview] put under [container]'s other views, its frames
     * analyzed by [analyzer] when one is given.
     */
    fun startCamera(
        container: ViewGroup,
        facing: IncodeCameraSelector.Facing,
        analyzer: FrameAnalyzerWrapper.FrameAnalyzer<AnalysisResult>? = null,
    ) {
        val preview = CameraPreview(this).apply { visibility = View.INVISIBLE }
        container.addView(preview, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        cameraPreview = preview
        val camera = IncodeCamera(
            context = this,
            lifecycleOwner = this,
            previewView = preview.previewView,
            frameAnalyzer = FrameAnalyzerWrapper(analyzer) { preview.height to preview.width },
        )
        this.camera = camera
        lifecycleScope.launch(Dispatchers.Default) { CameraStateObserver(camera, this@CameraXActivity).collectCameraState(this) }
        camera.startCamera(
            IncodeCamera.Config(
                IncodeCameraSelector(facing),
                IncodeCameraConfigurator.selfiePreviewResolutionSelector(),
                IncodeCameraConfigurator.selfieAnalysisResolutionSelector(),
            )
        )
    }

    /** Whether the camera's preview use case is bound: the preview stream got its resolution. */
    open suspend fun awaitPreviewUseCaseBinding(): Boolean = withContext(Dispatchers.Main) {
        val resolution = camera?.previewResolution
        if (resolution != null) cameraPreview?.setCameraResolution(resolution)
        resolution != null
    }

    /**
     * The camera and its use cases are bound: the camera's frames go to the capturer of the video
     * session's stream (published once the session connects).
     */
    open fun proceedAfterCameraAndUseCasesBeingReady(camera: IncodeCamera<AnalysisResult>) {
        val state = camera.cameraState.value as? IncodeCameraState.Initialized ?: return
        val capturer = CameraXVideoCapturer(state, camera.config.getAnalyzerFormat())
        camera.frameAnalyzerWrapper.setOnFrameCallback(capturer::onCameraFrame)
        videoCapturer = capturer
        publishIfReady()
    }

    /** Shows the camera's preview. */
    open fun showsViewsAfterCameraIsReady(previewView: PreviewView) {
        cameraPreview?.visibility = View.VISIBLE
    }

    /** The camera runs: the screen starts its work. */
    abstract fun onCameraSourceCreated()

    /** The camera failed: the screen ends with its error result. */
    open fun closeAndReportError(error: Throwable) {
        runOnUiThread {
            errorResult(error)?.let(ResultBus::publish)
            finish()
        }
    }

    /** Zooms the camera back out (the ID validation's zoomed frames). */
    fun restoreCameraZoomCompletable(): Completable = Completable.fromAction { camera?.resetCameraZoom() }

    /**
     * Opens the video session of this screen's module on the server's session ([CameraPresenter.createRecordingSession])
     * and connects to it; a session that fails to connect or does not within [CONNECT_TIMEOUT_SECONDS]
     * gives NOT_INITIALIZED (ConnectTimeoutHandler), and the screen goes on without it.
     */
    fun initOpenTokSession(isAudioEnabled: Boolean = true): Single<OpenTokSessionInitResult> =
        cameraPresenter.createRecordingSession().flatMap { sessionInfo ->
            Single.create<OpenTokSessionInitResult> { emitter ->
                val wrapper = OpenTokSessionWrapper(this, getModule(), sessionInfo)
                val handler = ConnectTimeoutHandler(wrapper, emitter)
                disposables.add(
                    wrapper.connect()
                        .timeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                        .subscribe({
                            openTokSession = wrapper
                            this.isAudioEnabled = isAudioEnabled
                            runOnUiThread(::publishIfReady)
                            emitter.onSuccess(OpenTokSessionInitResult.INITIALIZED)
                        }, { handler(it) })
                )
            }
        }

    private var isAudioEnabled = true
    private var isPublished = false

    /** Publishes the camera's stream once both the camera and the session are there. */
    private fun publishIfReady() {
        val session = openTokSession ?: return
        val capturer = videoCapturer ?: return
        if (isPublished) return
        isPublished = true
        session.publish(capturer, isAudioEnabled)
    }

    /** Starts recording the session's stream, on the server and to [file]. */
    fun startRecording(file: File): Completable {
        val session = openTokSession ?: return Completable.error(IllegalStateException("No video session"))
        return cameraPresenter.startRecording(session.sessionInfo.videoRecordingId)
            .doOnComplete { session.startRecording(file) }
    }

    /**
     * Stops the recording, on the server and of the file, then has the file post-processed
     * ([postProcessRecording], through RecordingPostProcessor).
     */
    fun stopRecording(): Completable {
        val session = openTokSession ?: return Completable.error(IllegalStateException("No video session"))
        return cameraPresenter.stopRecording(session.sessionInfo.videoRecordingId)
            .andThen(Completable.defer {
                val file = session.stopRecording() ?: return@defer Completable.complete()
                kotlinx.coroutines.rx2.rxCompletable { RecordingPostProcessor(this@CameraXActivity, file).runPostProcess(this) }
            })
    }

    /** What the screen does with a finished recording (the video selfie uploads it); nothing by default. */
    open suspend fun postProcessRecording(file: File) {}

    override fun onDestroy() {
        disposables.dispose()
        openTokSession?.disconnect()
        super.onDestroy()
    }

    companion object {
        const val CONNECT_TIMEOUT_SECONDS = 10L
    }
}
