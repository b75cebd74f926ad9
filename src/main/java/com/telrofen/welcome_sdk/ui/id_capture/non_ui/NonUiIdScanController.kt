package com.telrofen.welcome_sdk.ui.id_capture.non_ui

import android.Manifest
import androidx.annotation.Keep
import androidx.compose.ui.geometry.Rect
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.welcome_sdk.ResultBus
import com.telrofen.welcome_sdk.commons.ScanSettings
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.commons.exceptions.toIncodeException
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.IdScanCompleted
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.CaptureGuidelineSpecs
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.IdCaptureViewModel
import androidx.camera.view.PreviewView as n_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.collect
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf

/**
 * Controller for headless (non-UI) ID scanning. Provides direct access to the capture pipeline
 * without Compose UI.
 *
 * Usage:
 * 1. Call [start] with your camera preview view, your [LifecycleOwner] and a [NonUiIdScanListener].
 * 2. Implement [NonUiIdScanListener] to handle document frame events and camera-guide updates.
 * 3. When done, call [finishIdScan].
 */
@Keep
class NonUiIdScanController internal constructor(
    private val koin: Koin,
    private val idScan: IdScan
) {
    /**
     * Read through the provider lambda on every analyzed frame, so replacing this value in
     * updateGuidelineSpecs takes effect without rebuilding the analyzer.
     */
    private var documentSizeConstraint = DocumentAnalyzer.DocumentSizeConstraint()
    private var viewModel: IdCaptureViewModel? = null
    private var cameraPreview: n_2? = null
    private var idCaptureRepository: IdCaptureRepository? = null
    private var listener: NonUiIdScanListener? = null

    /**
     * Starts the ID scan pipeline without Compose UI.
     *
     * @param guidelineRect Document capture guideline in pixels.
     *   Pass `null` to use the SDK default based on [IdScan.idType] and [cameraPreview] size.
     * @param cameraPreview Your preview rendering surface.
     * @param lifecycleOwner Activity or Fragment lifecycle.
     * @param listener Non-UI callbacks for frame capture events and state updates.
     */
    fun start(
        cameraPreview: n_2,
        guidelineRect: Rect? = null,
        lifecycleOwner: LifecycleOwner,
        listener: NonUiIdScanListener
    ) {
        this.cameraPreview = cameraPreview
        idCaptureRepository = koin.get<IdCaptureRepository> { parametersOf(getIdScan()) }
        // In test mode this completes at once and returns before any listener, camera or view
        // model is set, so the other methods stay no-ops.
        if (idCaptureRepository!!.shouldPublishDummyResultInTestMode()) {
            listener.onIdScanCompleted()
            return
        }

        // Forward the first failed result to the listener
        lifecycleOwner.lifecycleScope.launch {
            // Subscribed before the permission check so the permission error published below
            // reaches the listener. Results without an error are filtered out, and only the first
            // failure is forwarded.
            ResultBus.events()
                .ofType(IdScanCompleted::class.java)
                .filter { it.error != null }
                .take(1)
                .collect { listener.onIdScanCompleted(it.error?.toIncodeException()) }
        }

        if (!koin.get<ScanSettings>().isPermissionGranted(ScanSettings.ScanConfigProvider.Camera)) {
            ResultBus.publish(
                IdScanCompleted(
                    ResultCode.ERROR,
                    IncodeException.PermissionNotGranted(
                        "Camera permission is required for ID scan feature.",
                        Manifest.permission.CAMERA
                    )
                )
            )
            // Returns before the listener and view model are stored, so finishIdScan and the query
            // methods see null state.
            return
        }

        this.listener = listener

        val analyzerConfig = DocumentAnalyzer.Config(
            false,
            documentSizeConstraintProvider = { documentSizeConstraint },
        )
        val documentAnalyzer: DocumentAnalyzer = koin.get { parametersOf(analyzerConfig) }
        val incodeCamera = IncodeCamera(
            context = cameraPreview.context.applicationContext,
            lifecycleOwner = lifecycleOwner,
            previewView = cameraPreview,
            frameAnalyzer = FrameAnalyzerWrapper(
                documentAnalyzer,
                frameSizeProvider = { cameraPreview.height to cameraPreview.width }
            )
        )
        val model = IdCaptureViewModel(
            repository = idCaptureRepository!!,
            incodeCamera = incodeCamera,
            idType = idScan.idType ?: IdScan.IdType.ID,
            idScan = idScan,
            idCaptureAnalytics = koin.get(),
            scanSettings = koin.get(),
            idCaptureFrameLogger = koin.get { parametersOf(getIdScan(), analyzerConfig) },
            accessibilityHelper = koin.get(),
            timeoutHandler = koin.get { parametersOf(getIdScan(), idCaptureRepository) },
            barcodeScanners = koin.get(),
        )
        // Must be assigned before the guideline step below, because updateGuidelineSpecs returns
        // early while viewModel is null.
        this.viewModel = model

        // If there is a guideline Rect, we infer the document specs from that guideline
        (guidelineRect ?: CaptureGuidelineSpecs.deriveCaptureGuidelineSize(
            idType = idScan.idType ?: IdScan.IdType.ID,
            isVertical = model.state.value.captureFrameSpec.vertical,
            preview = cameraPreview
        )).also(this::updateGuidelineSpecs)

        lifecycleOwner.lifecycleScope.launch {
            model.state.collect { NonUiIdScanStateAdapter.adapt(it, listener, cameraPreview, model) }
        }

        with(model.state.value.captureFrameSpec) {
            // Reports initial attributes right away with the guideline derived from the frame
            // spec's document type, independent of any guidelineRect passed in.
            listener.onIdAttributesChanged(vertical, documentType.toIdType(), CaptureGuidelineSpecs.deriveCaptureGuidelineSize(
                idType = documentType.toIdType(),
                isVertical = vertical,
                preview = cameraPreview
            ))
        }
        // Started last, so the state collector and size constraint are already in place for the
        // first frame.
        model.start(lifecycleOwner.lifecycle)
    }

    /**
     * Overload without a guideline rect, so the SDK derives the default one.
     */
    fun start(
        cameraPreview: n_2,
        lifecycleOwner: LifecycleOwner,
        listener: NonUiIdScanListener
    ) = start(cameraPreview, null, lifecycleOwner, listener)

    fun cancel() {
        ResultBus.publish(IdScanCompleted(ResultCode.USER_CANCELLED))
    }

    fun continueAnalyzing() = viewModel?.continueAnalyzing()

    fun finishIdScan() {
        // Runs while the view model is still referenced. All fields are cleared afterwards, so
        // later calls return null, false or do nothing.
        viewModel?.handleContinueClick()
        viewModel?.cleanup()
        viewModel = null
        idCaptureRepository = null
        listener = null
        cameraPreview = null
    }

    fun getIdScan(): IdScan = idScan

    fun isManualCaptureMode(): Boolean = viewModel?.isManualCapture() == true

    fun isPassportScanning(): Boolean = viewModel?.documentType == DocumentType.PASSPORT

    /**
     * Also true when no scan is running, since a null document type is not PASSPORT.
     */
    fun isPrimaryIDScanning(): Boolean = viewModel?.documentType != DocumentType.PASSPORT

    fun isScanningBackSide(): Boolean = viewModel?.documentType == DocumentType.BACK_ID

    fun isScanningFrontSide(): Boolean = viewModel?.documentType == DocumentType.FRONT_ID

    fun pauseAnalyzing() = viewModel?.pauseAnalyzing()

    fun retakePhoto() {
        viewModel?.onEvent(IdCaptureUiEvent.RetakeScanClicked)
    }

    fun startUpload() {
        viewModel?.startUpload()
    }

    fun switchToManualCapture() {
        viewModel?.switchToManualCapture()
    }

    fun triggerManualFrameCapture() {
        viewModel?.onEvent(IdCaptureUiEvent.ManualCaptureClicked)
    }

    /**
     * Calls made before start or after finishIdScan are ignored and keep the previous constraint.
     */
    fun updateGuidelineSpecs(guidelineRect: Rect) {
        // if viewmodel is not initialized or area is null, don't calculate on-image ROI
        if (viewModel == null || cameraPreview == null) return

        // if the guideline dimensions are different than your camera view dimensions, we scale our on-image ROI based on that as well
        val overlayScale = maxOf(guidelineRect.width, guidelineRect.height) / maxOf(cameraPreview!!.width, cameraPreview!!.height).toFloat()
        documentSizeConstraint = CaptureGuidelineSpecs.deriveDocumentSizeConstraint(
            isVertical = viewModel!!.state.value.captureFrameSpec.vertical,
            maxWidthAsRatio = overlayScale
        )
    }

    /**
     * Null before start and after finishIdScan.
     */
    fun uploadAttemptsRemaining(): Int? = idCaptureRepository?.uploadAttemptsRemaining
}
