/*
 * Runs the selfie capture screen: it starts the front camera, waits for it to initialize or fail,
 * then watches face-analysis events to give alignment feedback and to pick up a capture candidate,
 * which is stored, uploaded and, on success, ends the module. Two pieces of shared state gate the
 * analysis events, isManualCapture and the analyzer wrapper's isProcessingEnabled flag: while
 * either blocks, the feedback and capture collectors both see nothing. Errors are sorted into
 * fatal ones, which end the module unless retries are exhausted, and recoverable ones, which show
 * an error and the preview again. In non-UI mode, uploading and closing the screen are left to the
 * caller.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.IncodeCameraConfigurator
import com.telrofen.camera.IncodeCameraSelector
import com.telrofen.camera.IncodeCameraState
import com.telrofen.camera.analysis.face.AnalysisEvent
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.ui.common.BaseViewModel
import com.telrofen.welcome_sdk.ui.selfie_scan.SelfieAutoCaptureTimeoutHandler
import com.telrofen.welcome_sdk.ui.selfie_scan.SelfieScanRepository
import com.telrofen.welcome_sdk.ui.selfie_scan.state.CameraPreviewParams
import com.telrofen.welcome_sdk.ui.selfie_scan.state.SelfieScanUiState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

internal class SelfieScanViewModel(
    internal val selfieScanRepository: SelfieScanRepository,
    internal val incodeCamera: IncodeCamera<AnalysisEvent>,
    cameraPreviewParams: CameraPreviewParams,
    private val dispatcherIo: CoroutineDispatcher = Dispatchers.IO,
    activityActionsHandler: ActivityActionsHandler? = null,
    private val autoCaptureTimeoutHandler: SelfieAutoCaptureTimeoutHandler = SelfieAutoCaptureTimeoutHandler(
        autoCaptureTimeout = selfieScanRepository.autoCaptureTimeout
    )
) : BaseViewModel<SelfieScanUiState>(
    initialState = SelfieScanUiState.Default(),
    baseModel = selfieScanRepository.selfieScan,
    activityActionsHandler = activityActionsHandler
) {

    /**
     * Only IncodeException failures from coroutines launched with this handler reach handleError;
     * any other throwable is not passed on.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        if (throwable is IncodeException) {
            handleError(throwable)
        }
    }

    /**
     * Only ever set to true here, so once manual capture starts, automatic analysis stays off for
     * the life of this view model.
     */
    var isManualCapture = false
        private set

    val cameraPreviewParams: CameraPreviewParams = cameraPreviewParams

    /**
     * Holds the feedback collector so a capture can cancel it and a retake can restart it.
     */
    private var feedbackJob: Job? = null

    fun pauseAnalyzing() {
        // Turning this off makes faceAnalyzerEvents drop every event, and the auto-capture timers
        // are paused with it so the timeout does not expire while nothing is analyzed.
        incodeCamera.frameAnalyzerWrapper.isProcessingEnabled = false
        autoCaptureTimeoutHandler.pauseTimers()
    }

    fun continueAnalyzing() {
        incodeCamera.frameAnalyzerWrapper.isProcessingEnabled = true
        autoCaptureTimeoutHandler.resumeTimers()
    }

    fun prepareForUpload() {
        updateUiState(SelfieScanUiState::toProcessingState)
    }

    fun startUpload() {
        hideCameraPreview()
        // Runs on the IO dispatcher; an IncodeException thrown by addFace goes to handleError, so
        // the success state is never set.
        viewModelScope.launch(context = exceptionHandler + dispatcherIo) {
            selfieScanRepository.addFace()
            updateUiState(SelfieScanUiState::toSuccessState)

            // wait and close screen
            if (!isNonUiMode) {
                proceedOnSuccess()
            }
        }
    }

    // wait before closing screen
    private fun proceedOnSuccess() {
        viewModelScope.launch {
            // Keeps the success state visible for 1.5 seconds before the module completes and the
            // screen closes.
            delay(1500L)
            selfieScanRepository.completeModule()
            optionallyCloseScreen()
        }
    }

    // something went wrong, retry if allowed
    fun proceedOnError() {
        // When a retry is allowed, the UI goes back to its initial state and analysis resumes;
        // otherwise the module completes just as on success.
        if (selfieScanRepository.canRetry()) {
            retakePhoto()
        } else {
            selfieScanRepository.completeModule()
            optionallyCloseScreen()
        }
    }

    fun handleContinueClick() {
        selfieScanRepository.completeModule()
        optionallyCloseScreen()
    }

    fun hideCameraPreview() {
        incodeCamera.hide()
    }

    fun showCameraPreview() {
        incodeCamera.show()
    }

    // user wants to capture photo again
    fun retakePhoto() {
        // restart analyzing
        setInitialUiStateAndStartAnalyzingIfNeeded()
    }

    /**
     * Also passed to the timeout handler as its callback, so an expired auto-capture timeout lands
     * here.
     */
    fun switchToManualCapture() {
        isManualCapture = true
        pauseAnalyzing()
        updateUiState(SelfieScanUiState::toManualCaptureStateAlt)
    }

    // capture event triggered
    fun triggerManualCapture() {
        viewModelScope.launch(context = exceptionHandler + dispatcherIo) {
            // Takes the next capture from the analyzer wrapper; it then follows the same store,
            // processing-state and upload path as an automatic capture.
            val candidate = incodeCamera.frameAnalyzerWrapper
                .singleNextCapture()
            selfieScanRepository.storeCaptureCandidate(candidate)
            prepareForUpload()
            conditionallyUpload()
        }
    }

    override fun start(lifecycle: Lifecycle) {
        super.start(lifecycle)
        // Front camera with the selfie-specific preview and analysis resolution selectors.
        incodeCamera.startCamera(
            IncodeCamera.Config(
                selector = IncodeCameraSelector(IncodeCameraSelector.Facing.FRONT),
                previewResolutionSelector = IncodeCameraConfigurator.selfiePreviewResolutionSelector(),
                analysisResolutionSelector = IncodeCameraConfigurator.selfieAnalysisResolutionSelector()
            )
        )
        // Test mode finishes the module with a dummy result after 2 seconds, separately from the
        // camera flow below.
        if (selfieScanRepository.shouldPublishDummyResultInTestMode()) {
            // for test, after 2 seconds finish module as if everything is successful
            viewModelScope.launch {
                delay(2000L)
                selfieScanRepository.publishDummyResult()
                optionallyCloseScreen()
            }
        }
        viewModelScope.launch(context = dispatcherIo) {
            // Skips intermediate camera states and acts only on the first Initialized or Error
            // state.
            val state = incodeCamera.cameraState
                .filter { it is IncodeCameraState.Initialized || it is IncodeCameraState.Error }
                .first()
            when (state) {
                is IncodeCameraState.Initialized -> {
                    val analyzer = incodeCamera.frameAnalyzerWrapper.frameAnalyzer
                    // Without an analyzer, isManualCapture blocks all analysis events, and the
                    // initial state set below is the manual capture state.
                    if (analyzer == null) {
                        // no analyzer, so go straight to manual capture
                        isManualCapture = true
                    }
                    // subscribe to abort events
                    observeAbortEvents()
                    // subscribe to successful capture events
                    observeSuccessfulCaptureEvents()
                    // set initial UI state
                    setInitialUiStateAndStartAnalyzingIfNeeded()
                }
                is IncodeCameraState.Error  -> handleError(
                    IncodeException.CameraConfigurationException(
                        cause = state.exception
                    )
                )
                else -> {}
            }
        }

    }

    /**
     * Resumes analysis and the auto-capture timers along with the lifecycle.
     */
    override fun onResume() {
        super.onResume()
        continueAnalyzing()
    }

    /**
     * Pauses analysis and the timers so that no capture or timeout happens while the screen is
     * paused.
     */
    override fun onPause() {
        super.onPause()
        pauseAnalyzing()
    }

    private fun handleError(exception: IncodeException) {
        // For example, CaptureRetryAttemptsExceeded is fatal and last, so the error state is set
        // and the result stored, but the module is not completed; the user ends it through
        // proceedOnError or handleContinueClick. CameraConfigurationException is fatal but not
        // last, so in UI mode the module completes and the screen closes.
        val isLastAllowedAttempt = exception is IncodeException.CaptureRetryAttemptsExceeded
        val isFatal = when (exception) {
            is IncodeException.CaptureRetryAttemptsExceeded,
            is IncodeException.CameraConfigurationException,
            is IncodeException.DeviceEnvironmentException,
            is IncodeException.PermissionNotGranted,
            is IncodeException.UnknownException           -> true
            else                                          -> false
        }
        when {
            isFatal          -> {
                updateErrorState(exception, true)
                selfieScanRepository.optionallySetModuleCompleteResultOnError(exception)
                if (isNonUiMode) return
                if (!isLastAllowedAttempt) {
                    selfieScanRepository.completeModule()
                    optionallyCloseScreen()
                }
            }
            else -> {
                // Recoverable errors keep the module open and bring the preview back for another
                // attempt.
                updateErrorState(exception, isLastAllowedAttempt = false)
                showCameraPreview()
            }
        }
    }

    private fun updateErrorState(exception: IncodeException, isLastAllowedAttempt: Boolean) {
        updateUiState(ErrorStateReducer(exception, this, isLastAllowedAttempt))
    }

    fun cleanup() {
        // After the scope is cancelled, nothing launched in viewModelScope runs, so this view
        // model cannot be restarted.
        incodeCamera.unbindAll()
        viewModelScope.cancel()
    }

    private fun observeSuccessfulCaptureEvents() {
        // Starts the timer before subscribing, so analysis that never produces a capture still
        // switches to manual capture.
        startOrRestartAutoCaptureTimeout()
        viewModelScope.launch(context = dispatcherIo) {
            // Keeps watching after initialization, so a later camera failure is also reported as a
            // configuration error.
            incodeCamera.cameraState.collect { state ->
                if (state is IncodeCameraState.Error) {
                    handleError(IncodeException.CameraConfigurationException(cause = state.exception))
                }
            }
        }

        startFeedbackCollection()

        viewModelScope.launch(context = dispatcherIo) {
            val holder = SelfieCandidateCaptureHolder()
            faceAnalyzerEvents()
                .collect { event ->
                    if (event is FaceAnalysisEvent.FaceCaptureCandidateGenerated) {
                        holder.lastCandidate = event
                        // DEBUG is false, so the else branch runs; the debug path only shows the
                        // candidate and resumes analysis after 2 seconds.
                        if (DEBUG) {
                            pauseAnalyzing()
                            debug(holder)
                        } else {
                            // Pausing first stops further candidates and feedback while this one
                            // is processed.
                            pauseAnalyzing()
                            // Cancelling stops feedback updates from overwriting the processing
                            // state; the next retake restarts the collector.
                            feedbackJob?.cancel()
                            event.bitmap?.let { selfieScanRepository.storeCaptureCandidate(it) }
                            prepareForUpload()
                            conditionallyUpload()
                        }
                    }
                }
        }
    }

    private fun startFeedbackCollection() {
        // Each event becomes a feedback UI state; every collector subscribes to analysisEvents on
        // its own.
        feedbackJob = viewModelScope.launch(context = dispatcherIo) {
            faceAnalyzerEvents()
                .collect { event ->
                    updateUiState { it.toFeedbackState(event) }
                }
        }
    }

    private fun observeAbortEvents() {
        viewModelScope.launch {
            // Aborts reported by the repository go through the same fatal or recoverable handling
            // as capture errors.
            selfieScanRepository.abortEvents.collect { exception ->
                handleError(exception)
            }
        }
    }

    private fun startOrRestartAutoCaptureTimeout() {
        autoCaptureTimeoutHandler.startAutoCaptureExpirationTimer(
            analyzerEvents = incodeCamera.analysisEvents,
            scope = this.viewModelScope,
            switchToManualCapture = { switchToManualCapture() }
        )
    }

    internal fun faceAnalyzerEvents(): Flow<AnalysisEvent> {
        // The predicate is checked for each event, so pausing or switching to manual takes effect
        // right away for every collector.
        val events = incodeCamera.analysisEvents.filter { shouldProcessAnalyzerEvents() }
        return events
    }

    private fun shouldProcessAnalyzerEvents(): Boolean {
        return !isManualCapture && incodeCamera.frameAnalyzerWrapper.isProcessingEnabled
    }

    private suspend fun debug(captureHolder: SelfieCandidateCaptureHolder) {
        // Shows the candidate bitmap, if there is one, as a debug state before analysis resumes.
        captureHolder.dumpConditionally()
        val candidate = captureHolder.lastCandidate
        candidate?.bitmap?.let {
            updateUiState { ui ->
                ui.toFeedbackDebugState(bitmap = it)
            }
        }
        delay(2.seconds)
        // back to analyzing
        continueAnalyzing()
    }

    private fun setInitialUiStateAndStartAnalyzingIfNeeded() {
        // The preview is shown again, since an upload or error may have hidden it.
        incodeCamera.show()
        if (isManualCapture) {
            updateUiState(SelfieScanUiState::toManualCaptureState)
        } else {
            updateUiState(SelfieScanUiState::toFeedbackAlignFaceState)
            // The collector is restarted only when the earlier one has finished, which happens
            // after a capture cancels it.
            if (feedbackJob?.isActive == false) {
                startFeedbackCollection()
            }
            continueAnalyzing()
        }
    }

    private fun conditionallyUpload() {
        // In non-UI mode the caller starts the upload itself through startUpload.
        if (!isNonUiMode) {
            startUpload()
        }
    }

    companion object {
        private val DEBUG = false
    }
}
