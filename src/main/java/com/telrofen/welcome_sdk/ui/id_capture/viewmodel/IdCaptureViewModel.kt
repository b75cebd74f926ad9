package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.IncodeCameraConfigurator
import com.telrofen.camera.IncodeCameraSelector
import com.telrofen.camera.IncodeCameraState
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.ImageWrapper
import com.telrofen.camera.commons.utils.Side
import com.telrofen.welcome_sdk.DelayedOnboardingHandler
import com.telrofen.welcome_sdk.commons.ScanSettings
import com.telrofen.welcome_sdk.commons.ValidationHelper
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.commons.utils.AccessibilityHelper
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState.Companion.AnalyzingDocument
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState.Companion.ChangeDocumentType
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState.Companion.ShowTheBackOfYourId
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState.Companion.SuccessfullyProcessedContinue
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState.Companion.TakePhotoManually
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState.Companion.TakingPhotoFlash
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.IdAutoCaptureTimeoutHandler
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Drives one ID capture (front, back or passport): starts the document camera, turns the
 * analyzer's events into [CaptureUiState]s (feedback, orientation, auto capture), keeps the
 * captured frame in [captureResultHolder] and stores and uploads it through [idCaptureRepository].
 *
 * Written from its callers (IdCaptureModuleKt, NonUiIdScanController, NonUiIdScanStateAdapter and
 * the collectors, mappers and suspend blocks of this package). The constructor has the shape that
 * IdCaptureModuleKt builds; the headless NonUiIdScanController leaves out the validation helper,
 * the delayed-onboarding handler and the audio permission handler, which are therefore optional
 * (CaptureStartupCoroutine treats a missing audio permission handler as not granted).
 * No caller names the element type of barcodeScanners.
 */
class IdCaptureViewModel(
    repository: IdCaptureRepository,
    val validationHelper: ValidationHelper? = null,
    val incodeCamera: IncodeCamera<ImageWrapper>,
    idType: IdScan.IdType,
    val idScan: IdScan,
    val delayedOnboardingHandler: DelayedOnboardingHandler? = null,
    val audioPermissionHandler: AudioPermissionHandler? = null,
    idCaptureAnalytics: IdCaptureAnalytics,
    val scanSettings: ScanSettings,
    idCaptureFrameLogger: IdCaptureFrameLogger,
    val accessibilityHelper: AccessibilityHelper,
    timeoutHandler: IdAutoCaptureTimeoutHandler,
    val barcodeScanners: List<Any>,
) : ViewModel() {

    val idCaptureRepository: IdCaptureRepository = repository

    val analytics: IdCaptureAnalytics = idCaptureAnalytics

    val frameLogger: IdCaptureFrameLogger = idCaptureFrameLogger

    val autoCaptureTimeoutHandler: IdAutoCaptureTimeoutHandler = timeoutHandler

    /** The id type the user chose; the document type follows it and the scanned side. */
    var selectedIdType: IdScan.IdType = idType
        private set

    var documentType: DocumentType =
        if (idType == IdScan.IdType.PASSPORT) DocumentType.PASSPORT else DocumentType.FRONT_ID
        private set

    private val _state = MutableStateFlow(
        CaptureUiState(captureFrameSpec = CaptureUiState.CaptureFrameSpec.from(documentType, false))
    )
    val state: StateFlow<CaptureUiState> = _state.asStateFlow()

    val captureResultHolder = CaptureResultHolder()

    /** Countries offered when an id is not accepted (ErrorStateReducer). */
    var countryList: List<CaptureUiState.Country> = emptyList()

    /** Set once the user switched to taking the photo by hand. */
    var isManualCapture: Boolean = false
        private set

    @JvmName("isManualCaptureMode")
    fun isManualCapture(): Boolean = isManualCapture

    val talkBackUtil: AccessibilityHelper get() = accessibilityHelper

    /**
     * CaptureStartupCoroutine asks it for the screen-recording states (ValidationHelper's
     * ScreenRecordingState) and treats its absence as CONTINUE, as the optional validation helper.
     */
    val screenRecordingInitializer: ValidationHelper? get() = validationHelper

    /** The stream's states are ScanSettings.StreamState: ScanSettings (with its video manager) binds the stream. */
    val openTokBinder: ScanSettings get() = scanSettings

    val frameAnalyzerWrapper get() = incodeCamera.frameAnalyzerWrapper

    val dispatcherIo: CoroutineDispatcher = Dispatchers.IO

    private var analyzing = true
    private var autoCaptureTimerJob: Job? = null
    private val jobs = mutableListOf<Job>()
    private val exceptionHandler: CoroutineExceptionHandler =
        IdCaptureExceptionHandler(CoroutineExceptionHandler, this)

    /**
     * Starts the camera, then the setup and the analyzer collectors once it is bound; a camera that fails to bind ends
     * the capture with CameraConfigurationException, as the selfie scan's does.
     */
    fun start(lifecycle: Lifecycle) {
        // The back lens; the document frames are analysed at the highest 4:3 resolution, as shown.
        incodeCamera.startCamera(
            IncodeCamera.Config(
                selector = IncodeCameraSelector(IncodeCameraSelector.Facing.BACK),
                previewResolutionSelector = IncodeCameraConfigurator.selfiePreviewResolutionSelector(),
                analysisResolutionSelector = IncodeCameraConfigurator.selfiePreviewResolutionSelector()
            )
        )
        jobs += viewModelScope.launch(exceptionHandler) {
            val cameraState = incodeCamera.cameraState
                .first { it is IncodeCameraState.Initialized || it is IncodeCameraState.Error }
            when (cameraState) {
                is IncodeCameraState.Initialized -> CaptureStartupCoroutine(this@IdCaptureViewModel, cameraState).runSetup(this)
                is IncodeCameraState.Error ->
                    handleError(IncodeException.CameraConfigurationException(cause = cameraState.exception))
                else -> {}
            }
        }
        jobs += viewModelScope.launch { DocumentAnalysisCollector(this@IdCaptureViewModel).runCollection(this) }
        jobs += viewModelScope.launch { AutoCaptureTimeoutLambda(this@IdCaptureViewModel, Ref.BooleanRef()).runSuspended(this) }
        jobs += viewModelScope.launch {
            BoundsDetectedCastFlow(BoundsDetectedFlow(documentAnalyzerEvents())).collect(BoundsDetectedCollector(this@IdCaptureViewModel, this))
        }
    }

    /** The analyzer's events as they come from the camera. */
    fun documentAnalyzerEvents(): Flow<DocumentAnalysisEvent> =
        incodeCamera.analysisEvents.filterIsInstance<DocumentAnalysisEvent>()

    /**
     * Whether the capture needs the microphone: the scan's stream (and the screen recording, which
     * CaptureStartupCoroutine starts with the same flag) carries audio.
     */
    fun shouldEnableAudioWhileStreamingOrRecording(): Boolean = idScan.isStreamAudioEnabled()

    /** Events count only while analysis runs and no photo is being taken by hand. */
    fun shouldProcessAnalyzerEvents(): Boolean = analyzing && !isManualCapture

    fun continueAnalyzing() {
        analyzing = true
    }

    fun pauseAnalyzing() {
        analyzing = false
    }

    fun updateUiState(reducer: (CaptureUiState) -> CaptureUiState) {
        _state.update(reducer)
    }

    fun onEvent(event: IdCaptureUiEvent) {
        when (event) {
            IdCaptureUiEvent.ManualCaptureClicked -> viewModelScope.launch(exceptionHandler) {
                val frame = frameAnalyzerWrapper.singleNextCapture()
                captureResultHolder.setManualCaptureResult(frame)
                updateUiState { CaptureUiState.TakingPhotoManuallyCompleted(it) }
            }
            IdCaptureUiEvent.RetakeScanClicked -> {
                captureResultHolder.clear()
                incodeCamera.show()
                continueAnalyzing()
                updateUiState { CaptureUiState.Init(it) }
                startOrRestartAutoCaptureExpirationTimer()
            }
        }
    }

    /** An auto-capture candidate (or, from the timer, none): keep it and show the flash. */
    fun handleAutoCaptureObtained(event: DocumentAnalysisEvent.CaptureCandidateGenerated?) {
        if (!shouldProcessAnalyzerEvents()) return
        if (event != null) captureResultHolder.updateAutoCaptureResultConditionally(event)
        pauseAnalyzing()
        autoCaptureTimerJob?.cancel()
        updateUiState { it.TakingPhotoFlash() }
    }

    /**
     * Shows the back-of-the-id hint when the kit reads the other side than the one asked for.
     * Returns true when the event changed the screen.
     */
    fun handleIdTypeExtractedEvent(event: DocumentAnalysisEvent.IdTypeExtracted): Boolean {
        val wrongSide = when (documentType) {
            DocumentType.FRONT_ID -> event.side == Side.BACK
            DocumentType.BACK_ID -> event.side == Side.FRONT
            else -> false
        }
        if (wrongSide) updateUiState { it.ShowTheBackOfYourId() }
        return wrongSide
    }

    fun switchToManualCapture() {
        isManualCapture = true
        autoCaptureTimerJob?.cancel()
        updateUiState { it.TakePhotoManually() }
    }

    /** Stores and uploads the kept frame; the error handler turns a failure into an error state. */
    fun startUpload() {
        viewModelScope.launch(exceptionHandler) {
            updateUiState { it.AnalyzingDocument() }
            val bitmap: Bitmap = captureResultHolder.getCaptureRequired(false)
            StoreCapturedIdLambda(this@IdCaptureViewModel, bitmap).runSuspended(this)
            if (documentType == DocumentType.FRONT_ID) {
                documentType = DocumentType.BACK_ID
                captureResultHolder.clear()
                updateUiState { it.ChangeDocumentType(documentType) }
            } else {
                updateUiState { it.SuccessfullyProcessedContinue() }
            }
        }
    }

    fun handleContinueClick() {
        updateUiState { it.SuccessfullyProcessedContinue() }
    }

    /** Shows the error; a camera error, or one with no upload attempt left, ends the capture. */
    fun handleError(exception: IncodeException) {
        pauseAnalyzing()
        val canRetry =
            exception !is IncodeException.CameraConfigurationException && idCaptureRepository.uploadAttemptsRemaining > 0
        updateUiState(ErrorStateReducer(exception, this, canRetry))
    }

    suspend fun performInjectionDetection(): Float = idCaptureRepository.checkEnvironment()

    fun hideCameraPreview() {
        incodeCamera.hide()
    }

    fun startOrRestartAutoCaptureExpirationTimer() {
        autoCaptureTimerJob?.cancel()
        autoCaptureTimerJob = viewModelScope.launch {
            autoCaptureTimeoutHandler.awaitTimeout()
            switchToManualCapture()
        }
    }

    fun sendAnalyticsEventForFirstClassification() {
        viewModelScope.launch {
            analytics.sendFirstClassification(documentAnalyzerEvents().filterIsInstance<DocumentAnalysisEvent.IdTypeExtracted>().first())
        }
    }

    fun cleanup() {
        jobs.forEach { it.cancel() }
        jobs.clear()
        autoCaptureTimerJob?.cancel()
        incodeCamera.unbindAll()
    }

    companion object {
        /** The analyzer found the document held the other way: flip the capture frame. */
        fun switchOrientation(viewModel: IdCaptureViewModel, isVertical: Boolean) {
            viewModel.updateUiState {
                if (it.captureFrameSpec.vertical == isVertical) it
                else CaptureUiState.Init(it, CaptureUiState.CaptureFrameSpec.from(viewModel.documentType, isVertical))
            }
        }
    }
}
