package payments.tracking

/** A step of a payment provider's flow, as [PaymentEventTracker.track] records it. */
enum class PaymentFlowState {
    /** The user was sent to the provider's own site. */
    EXTERNAL_REDIRECT,
}
