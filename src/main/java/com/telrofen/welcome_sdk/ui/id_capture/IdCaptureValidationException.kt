package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.commons.exceptions.IncodeException

/**
 * Why the server refused an uploaded ID image (DigitalIdRepository.validateResult): the document
 * was not found, or found with a quality problem. The capture screen shows it as an error state
 * (ErrorStateReducer) and the selfie scan wraps it as SelfieScanError.ValidationError.
 */
sealed class IdCaptureValidationException : IncodeException.ValidationException() {

    /** The other side of the document than the one asked for was uploaded. */
    class WrongSide : IdCaptureValidationException()

    /** The upload is not a digital ID. */
    class NotDigitalId : IdCaptureValidationException()

    /**
     * The ID type is not accepted; [countryCode] is the document's country, which the error
     * screen matches against its country list, and [rejectionReasons] the server's reasons.
     */
    class UnacceptableId(
        val countryCode: String?,
        val rejectionReasons: List<String>,
    ) : IdCaptureValidationException()

    /** No document was detected in the image. */
    class NoDocumentDetected : IdCaptureValidationException()

    class Glare : IdCaptureValidationException()

    class Blur : IdCaptureValidationException()

    class Shadow : IdCaptureValidationException()

    /** The document was found but its text could not be read. */
    class Readability : IdCaptureValidationException()
}
