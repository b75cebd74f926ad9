package com.telrofen.welcome_sdk.commons.exceptions

/**
 * Base of the errors that the SDK's modules report to their screens and listeners. A validation
 * error names the title and subtitle strings that its error screen shows; the others carry the
 * cause that stopped the module.
 */
abstract class IncodeException(
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause) {

    open fun getTitleResId(): Int? = null

    open fun getSubtitleResId(): Int? = null

    /** A capture the server or the analyzer refused; the user may try again. */
    abstract class ValidationException : IncodeException()

    /** The camera could not be opened or bound. */
    class CameraConfigurationException(cause: Throwable? = null) : IncodeException(cause?.message, cause)

    /** The device or its environment does not allow the module to run. */
    class DeviceEnvironmentException(message: String? = null) : IncodeException(message)

    /** [permission] was refused; [message] says which feature needs it. */
    class PermissionNotGranted(message: String, val permission: String) : IncodeException(message)

    /** Any other throwable, wrapped as [e]. */
    class UnknownException(val e: Throwable) : IncodeException(e.message, e)

    /** The last allowed capture attempt has failed. */
    class CaptureRetryAttemptsExceeded : IncodeException()

    /** The face login's selfie matches no customer that the server knows (its identify answer names none). */
    class FaceNotRecognized : ValidationException()
}

/** The error as an [IncodeException]: itself when it is one, else wrapped in [IncodeException.UnknownException]. */
fun Throwable.toIncodeException(): IncodeException =
    this as? IncodeException ?: IncodeException.UnknownException(this)
