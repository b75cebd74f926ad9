package app.deeplink2

/**
 * Why a payment flow ended without success: the user cancelled it, or it failed. [code] is the
 * status the page is sent for it (a success is sent as "success").
 */
enum class FailureReason(val code: String) {
    CANCELLED("cancelled"),
    FAILURE("failure"),
}
