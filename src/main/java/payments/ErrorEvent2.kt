/*
 * Failure event carrying a FailureReason and message, consumed by PaymentFlow.handleEvent.
 */
package payments

import app.deeplink2.FailureReason

data class ErrorEvent2(
    val status: FailureReason,
    val message: String,
) : AnalyticsEvent() {
    override fun toString(): String = "Error(status=$status, message=$message)"
}
