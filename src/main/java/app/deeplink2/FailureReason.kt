package app.deeplink2

/**
 * Why a payment flow ended without success: the user cancelled it, or it failed.
 */
enum class FailureReason {
    CANCELLED,
    FAILURE,
}
