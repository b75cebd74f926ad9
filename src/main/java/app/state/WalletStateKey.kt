package app.state

/** The state a payment flow reports about itself (PaymentFlow.buildState, printed by toString). */
interface WalletStateKey
