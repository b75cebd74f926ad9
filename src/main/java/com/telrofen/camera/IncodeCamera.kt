package com.telrofen.camera

import android.content.Context
import android.util.Size
import android.os.Looper
import android.view.View
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.FocusMeteringResult
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.concurrent.futures.await
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/**
 * A CameraX camera bound to [lifecycleOwner]: a preview shown in [previewView] and an analysis
 * stream run through [frameAnalyzerWrapper], whose events come out of [analysisEvents].
 * [startCamera] opens it; [cameraState] tells when it is bound or why it failed.
 */
class IncodeCamera<T>(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    val previewView: PreviewView,
    frameAnalyzer: FrameAnalyzerWrapper<T>,
) {

    /** The lens and the resolutions of the preview and analysis streams. */
    class Config(
        selector: IncodeCameraSelector,
        val previewResolutionSelector: ResolutionSelector,
        val analysisResolutionSelector: ResolutionSelector,
    ) {
        val cameraSelector: IncodeCameraSelector = selector

        /** The image format the analysis stream delivers its frames in. */
        fun getAnalyzerFormat(): Int = ImageAnalysis.OUTPUT_IMAGE_FORMAT_RGBA_8888
    }

    /** The bound camera's info and control, which the camera actions work on. */
    class InstanceHolder(
        val cameraInfo: CameraInfo,
        val cameraControl: CameraControl,
    )

    val frameAnalyzerWrapper: FrameAnalyzerWrapper<T> = frameAnalyzer

    private val _cameraState = MutableStateFlow<IncodeCameraState>(IncodeCameraState.NotInitialized)

    val cameraState: StateFlow<IncodeCameraState> = _cameraState

    /** What the frame analyzer reports for the analyzed frames. */
    val analysisEvents: Flow<T> get() = frameAnalyzerWrapper.events

    /** The configuration of the last [startCamera]. */
    lateinit var config: Config
        private set

    private var cameraProvider: ProcessCameraProvider? = null
    private var preview: Preview? = null
    private var instanceHolder: InstanceHolder? = null
    private val analysisExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    init {
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                analysisExecutor.shutdown()
            }
        })
    }

    /** The resolution the preview stream runs at, null while it is not bound. */
    val previewResolution: Size? get() = preview?.resolutionInfo?.resolution

    /**
     * Binds the preview and the analysis stream of [config]'s lens to the lifecycle; the outcome
     * comes out of [cameraState].
     */
    fun startCamera(config: Config) {
        this.config = config
        val providerFuture = ProcessCameraProvider.getInstance(context)
        providerFuture.addListener({
            try {
                val provider = providerFuture.get()
                cameraProvider = provider
                val preview = Preview.Builder()
                    .setResolutionSelector(config.previewResolutionSelector)
                    .build()
                preview.setSurfaceProvider(previewView.surfaceProvider)
                val analysis = ImageAnalysis.Builder()
                    .setResolutionSelector(config.analysisResolutionSelector)
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .setOutputImageFormat(config.getAnalyzerFormat())
                    .build()
                analysis.setAnalyzer(analysisExecutor, frameAnalyzerWrapper)
                provider.unbindAll()
                val camera = provider.bindToLifecycle(
                    lifecycleOwner, config.cameraSelector.toCameraSelector(), preview, analysis
                )
                this.preview = preview
                instanceHolder = InstanceHolder(camera.cameraInfo, camera.cameraControl)
                _cameraState.value = IncodeCameraState.Initialized(camera)
            } catch (e: Exception) {
                _cameraState.value = IncodeCameraState.Error(e)
            }
        }, ContextCompat.getMainExecutor(context))
    }

    fun show() = onViewThread { previewView.visibility = View.VISIBLE }

    fun hide() = onViewThread { previewView.visibility = View.GONE }

    /** Runs [block] at once on the main thread, else posts it there (a view model's error handler runs on its IO thread). */
    private fun onViewThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else previewView.post(block)
    }

    /** Unbinds every use case; the camera is closed until the next [startCamera]. */
    fun unbindAll() {
        cameraProvider?.unbindAll()
        instanceHolder = null
        preview = null
        _cameraState.value = IncodeCameraState.NotInitialized
    }

    /** Sets the exposure compensation index, where the camera supports it. */
    fun setExposure(exposure: Int) {
        val holder = instanceHolder ?: return
        if (IncodeCameraIsExposureCompensationSupported(holder)) {
            holder.cameraControl.setExposureCompensationIndex(exposure)
        }
    }

    fun setMaxExposureCompensation() {
        val holder = instanceHolder ?: return
        if (IncodeCameraIsExposureCompensationSupported(holder)) {
            setExposure(holder.cameraInfo.exposureState.exposureCompensationRange.upper)
        }
    }

    fun setMinExposureCompensation() {
        val holder = instanceHolder ?: return
        if (IncodeCameraIsExposureCompensationSupported(holder)) {
            setExposure(holder.cameraInfo.exposureState.exposureCompensationRange.lower)
        }
    }

    /** Back to no zoom (ratio 1). */
    fun resetCameraZoom() {
        instanceHolder?.cameraControl?.setZoomRatio(1f)
    }

    /**
     * Focuses on the preview point ([x], [y]) and waits for the camera to report the outcome; a
     * failure (camera not bound, focus cancelled) comes back as a failed result.
     */
    suspend fun focusBlocking(x: Float, y: Float): Result<FocusMeteringResult> = runCatching {
        val holder = checkNotNull(instanceHolder) { "Camera is not initialized" }
        // The preview's metering point factory is read on the main thread.
        val action = withContext(Dispatchers.Main) { IncodeCameraFocusBlockingAction(this@IncodeCamera, x, y)(this) }
        holder.cameraControl.startFocusAndMetering(action).await()
    }
}
