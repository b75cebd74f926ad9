package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

/**
 * What the ID capture screen shows. [descriptor] names the step; each step is built from the
 * current state by the functions of the companion, which keep the frame spec and change only what
 * the step needs, so a step always knows the document being captured.
 */
data class CaptureUiState(
    val descriptor: Descriptor = Descriptor.Loading,
    val captureFrameSpec: CaptureFrameSpec = CaptureFrameSpec.from(DocumentType.FRONT_ID, false),
    /** The count-down of an automatic capture: 3, 2, 1, null when none runs. */
    val shooterCounterValue: Int? = null,
    /** Set on the error steps. */
    val infoModel: InfoModel? = null,
    /** Set while the capture is analyzed and uploaded. */
    val analyzingDocumentModel: AnalyzingDocumentModel? = null,
    val bottomButton: BottomButton? = null,
    /** On the help screen: capture goes on automatically once it is closed. */
    val isAutoCapture: Boolean = true,
    /** On the fill-the-frame hint: the first such hint since the flag was set, read out once. */
    val announceFeedback: Boolean = false,
) {

    enum class Descriptor {
        Loading,
        PreInit,
        Init,
        ChangeDocumentType,
        HelpScreen,
        CloseHelpScreen,
        TakePhotoManually,
        TakingPhoto,
        TakingPhotoManually,
        TakingPhotoFlash,
        TakingPhotoManuallyCompleted,
        FeedbackFillTheFrame,
        FeedbackMisalignedId,
        FeedbackBlurryId,
        FeedbackTooDark,
        FeedbackGlareId,
        FeedbackWrongIdSideFront,
        FeedbackWrongIdSideBack,
        ShowTheBackOfYourId,
        AnalyzingDocument,
        ErrorUnacceptableId,
        ErrorThereWasAProblem,
        SuccessfullyProcessedScanFront,
        SuccessfullyProcessedScanBack,
        SuccessfullyProcessedContinue,
    }

    /** The document the frame is drawn for, upright ([vertical]) or lying. */
    data class CaptureFrameSpec(
        val documentType: DocumentType,
        val vertical: Boolean,
    ) {
        companion object {
            fun from(documentType: DocumentType, vertical: Boolean): CaptureFrameSpec =
                CaptureFrameSpec(documentType, vertical)
        }
    }

    /**
     * The error shown: [incodeException], whether it ends the scan ([isTerminalError]), the
     * uploads left and, for an unaccepted document, the [country] it was issued in when known.
     */
    data class InfoModel(
        val incodeException: IncodeException,
        val isTerminalError: Boolean,
        val attemptsRemaining: Int,
        val country: Country? = null,
    )

    /** A country the SDK knows, by its ISO [code]. */
    data class Country(
        val code: String,
        val name: String,
    )

    /** Upload progress, 0 to 1. */
    data class AnalyzingDocumentModel(
        val progress: Float,
    )

    enum class BottomButton {
        ManualCapture,
    }

    companion object {

        fun default(): CaptureUiState = CaptureUiState()

        fun PreInit(state: CaptureUiState): CaptureUiState =
            state.step(Descriptor.PreInit)

        fun Init(state: CaptureUiState, frameSpec: CaptureFrameSpec = state.captureFrameSpec): CaptureUiState =
            state.step(Descriptor.Init).copy(captureFrameSpec = frameSpec)

        fun HelpScreen(state: CaptureUiState, isAutoCapture: Boolean): CaptureUiState =
            state.step(Descriptor.HelpScreen).copy(isAutoCapture = isAutoCapture)

        fun CloseHelpScreen(state: CaptureUiState, bottomButton: BottomButton?): CaptureUiState =
            state.step(Descriptor.CloseHelpScreen).copy(bottomButton = bottomButton)

        fun ShowTheBackOfYourId(state: CaptureUiState): CaptureUiState =
            state.step(Descriptor.ShowTheBackOfYourId)

        fun TakingPhotoManuallyCompleted(state: CaptureUiState): CaptureUiState =
            state.step(Descriptor.TakingPhotoManuallyCompleted)

        fun ErrorFillTheFrame(state: CaptureUiState, announce: Boolean): CaptureUiState =
            state.step(Descriptor.FeedbackFillTheFrame).copy(announceFeedback = announce)

        fun ErrorMisalignedId(state: CaptureUiState): CaptureUiState =
            state.step(Descriptor.FeedbackMisalignedId)

        fun ErrorBlurryId(state: CaptureUiState): CaptureUiState =
            state.step(Descriptor.FeedbackBlurryId)

        fun ErrorGlareId(state: CaptureUiState): CaptureUiState =
            state.step(Descriptor.FeedbackGlareId)

        fun ErrorTooDark(state: CaptureUiState): CaptureUiState =
            state.step(Descriptor.FeedbackTooDark)

        /** An error that ends the scan unless [canRetry]. */
        fun Error(
            state: CaptureUiState,
            exception: IncodeException,
            canRetry: Boolean,
            attemptsRemaining: Int,
        ): CaptureUiState =
            state.step(Descriptor.ErrorThereWasAProblem)
                .copy(infoModel = InfoModel(exception, !canRetry, attemptsRemaining))

        /** The document is not accepted; [country] is where it was issued, when known. */
        fun ErrorUnacceptableId(
            state: CaptureUiState,
            exception: IncodeException,
            country: Country?,
            canRetry: Boolean,
            attemptsRemaining: Int,
        ): CaptureUiState =
            state.step(Descriptor.ErrorUnacceptableId)
                .copy(infoModel = InfoModel(exception, !canRetry, attemptsRemaining, country))

        fun CaptureUiState.HelpScreen(): CaptureUiState = HelpScreen(this, true)

        fun CaptureUiState.TakePhotoManually(): CaptureUiState =
            step(Descriptor.TakePhotoManually).copy(bottomButton = BottomButton.ManualCapture)

        @JvmName("errorFillTheFrameOf")
        fun CaptureUiState.ErrorFillTheFrame(announce: Boolean): CaptureUiState = ErrorFillTheFrame(this, announce)

        @JvmName("errorMisalignedIdOf")
        fun CaptureUiState.ErrorMisalignedId(): CaptureUiState = ErrorMisalignedId(this)

        @JvmName("errorBlurryIdOf")
        fun CaptureUiState.ErrorBlurryId(): CaptureUiState = ErrorBlurryId(this)

        @JvmName("errorGlareIdOf")
        fun CaptureUiState.ErrorGlareId(): CaptureUiState = ErrorGlareId(this)

        /** The automatic capture counting down from [counter], or taking the photo when null. */
        fun CaptureUiState.TakingPhoto(counter: Int? = null): CaptureUiState =
            step(Descriptor.TakingPhoto).copy(shooterCounterValue = counter)

        fun CaptureUiState.TakingPhotoFlash(): CaptureUiState = step(Descriptor.TakingPhotoFlash)

        @JvmName("showTheBackOfYourIdOf")
        fun CaptureUiState.ShowTheBackOfYourId(): CaptureUiState = ShowTheBackOfYourId(this)

        fun CaptureUiState.AnalyzingDocument(progress: Float = 0f): CaptureUiState =
            step(Descriptor.AnalyzingDocument).copy(analyzingDocumentModel = AnalyzingDocumentModel(progress))

        fun CaptureUiState.ChangeDocumentType(documentType: DocumentType): CaptureUiState =
            step(Descriptor.ChangeDocumentType)
                .copy(captureFrameSpec = CaptureFrameSpec.from(documentType, captureFrameSpec.vertical))

        @JvmName("errorOf")
        fun CaptureUiState.Error(exception: IncodeException, canRetry: Boolean, attemptsRemaining: Int): CaptureUiState =
            Error(this, exception, canRetry, attemptsRemaining)

        fun CaptureUiState.SuccessfullyProcessedContinue(): CaptureUiState =
            step(Descriptor.SuccessfullyProcessedContinue)

        /** The state at [descriptor], with the step-only values of the previous step cleared. */
        private fun CaptureUiState.step(descriptor: Descriptor): CaptureUiState =
            copy(
                descriptor = descriptor,
                shooterCounterValue = null,
                infoModel = null,
                analyzingDocumentModel = null,
                announceFeedback = false,
            )
    }
}
