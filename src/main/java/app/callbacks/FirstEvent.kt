package app.callbacks

import app.deeplink2.FailureReason
import app.deeplink2.PaymentProvider

/**
 * A payment flow's error as the page that asked for the payment gets it (PaymentFlow fails the
 * pending request with it when the provider propagates errors): why the flow ended, the error
 * code, the provider, and the provider's message.
 */
class FirstEvent(
    val status: FailureReason,
    val code: Int,
    val provider: PaymentProvider,
    message: String,
) : Exception(message)
