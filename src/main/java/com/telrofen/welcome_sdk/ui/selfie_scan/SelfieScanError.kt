/*
 * Sealed Throwable hierarchy for selfie scan failures, so callers can match on a closed set of
 * cases. Each subclass carries a cause or a message; for permissions it carries a message and the
 * permission name.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan

import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureValidationException

internal sealed class SelfieScanError(
    override val cause: Throwable? = null,
    override val message: String? = null,
) : Throwable(message, cause) {
    class PermissionNotGranted(
        override val message: String?,
        val permission: String,
    ) : SelfieScanError() {
        companion object
    }

    /**
     * Accepts only an IdCaptureValidationException, which becomes the cause.
     */
    class ValidationError(
        cause: IdCaptureValidationException,
    ) : SelfieScanError(cause)

    class ConnectivityError(
        override val cause: Throwable?,
    ) : SelfieScanError(cause)

    class DeviceEnvironmentException(
        override val message: String?,
    ) : SelfieScanError(message = message)

    class UnknownError(
        override val cause: Throwable?,
    ) : SelfieScanError(cause)
}
