package callbacks

import app.deeplink2.FailureReason

/**
 * A known way for a payment provider's callback to end: the reason and the message that the
 * payment flow's error event carries.
 */
abstract class CallbackResult(
    val reason: FailureReason,
    val message: String,
)
