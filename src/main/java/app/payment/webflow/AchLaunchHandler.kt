/*
 * Fits one of two ACH providers to the handler type stored in PaymentFlow.handlers and called by
 * CapabilityDispatcher for payment messages. kind selects Trustly or Interchecks, and the launcher
 * that receives the chosen widget URL.
 */
package app.payment.webflow

import android.content.Context
import app.deeplink2.PaymentProvider
import app.ui2.ActionHandler as InterchecksLauncher
import app.payment.launch.TrustlyLauncher
import kotlinx.coroutines.CompletableDeferred
import kotlin.Unit

/**
 * Handles ACH payment actions by delegating to PaymentFlow.openPayment.
 *
 * @param kind 0 = Trustly, any other value = Interchecks
 */
class AchLaunchHandler(
    private val flow: PaymentFlow,
    private val kind: Int,
) : (CompletableDeferred<Any?>?, String?, Context) -> Unit {

    override fun invoke(deferred: CompletableDeferred<Any?>?, action: String?, ctx: Context) {
        // Kind 0 picks Trustly; 1, or any other value, picks Interchecks. With a null deferred
        // nothing is opened and no error is reported.
        when (kind) {
            0 -> deferred?.let {
                flow.openPayment(
                    deferred = it,
                    action = action,
                    ctx = ctx,
                    provider = PaymentProvider.TRUSTLY,
                    onUriBack = TrustlyLauncher(flow, action, it),
                )
            }
            else -> deferred?.let {
                flow.openPayment(
                    deferred = it,
                    action = action,
                    ctx = ctx,
                    provider = PaymentProvider.INTERCHECKS,
                    onUriBack = InterchecksLauncher(flow, it),
                )
            }
        }
    }
}
