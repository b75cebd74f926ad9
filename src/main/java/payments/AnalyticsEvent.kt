package payments

/**
 * The outcome of a payment flow that is handed to the waiting [PaymentFlow]: a [SuccessEvent] with
 * the flow's data, or an [ErrorEvent2] with the reason and a message.
 */
sealed class AnalyticsEvent
