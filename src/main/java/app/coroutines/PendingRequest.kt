package app.coroutines

import kotlinx.coroutines.CompletableDeferred

/**
 * A page's request that a payment flow answers later (PaymentFlow holds it until the provider's
 * success or error event claims it): the plug-in contract's result deferred, completed with the
 * JSON answer.
 */
typealias PendingRequest = CompletableDeferred<String>

/** The pending request as PaymentFlow completes it with the payment data. */
typealias CallbackRequest = CompletableDeferred<String>
