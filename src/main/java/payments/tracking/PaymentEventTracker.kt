package payments.tracking

import app.deeplink2.PaymentProvider

/**
 * Records a payment provider's flow step: the interac plug-in's logger (WebViewPluginConfig's
 * payload, kind 2) tracks the redirect to the provider's site (BridgeDispatcher kind 11).
 */
interface PaymentEventTracker {
    fun track(provider: PaymentProvider, state: PaymentFlowState)
}
