/*
 * Routes each web view message by topic and method. Close and completion topics end the modal
 * through onCompletion with a result taken from the page. The app-schema request answers the
 * deferred with a URI or a BridgeError. Payment methods go to the handler PaymentFlow registered
 * for that name, and messages matching none of these are ignored.
 */
package app.payment.webflow

import android.content.Context
import app.bridge.BridgeError
import app.bridge.respond
import app.deeplink2.FailureReason
import app.domain.IAppDomain
import app.payment.webflow.Capabilities.matches
import app.account2.DestinationRoute as WalletPage
import app.account2.TopUpFundsRoute
import kotlinx.coroutines.CompletableDeferred

class CapabilityDispatcher(
    private val flow: PaymentFlow,
    private val onCompletion: (Any?) -> Unit,
    private val page: WalletPage,
    private val ctx: Context,
) : (String, String, String?, CompletableDeferred<Any?>?) -> Unit {
    override fun invoke(topic: String, method: String, action: String?, deferred: CompletableDeferred<Any?>?) {
        when {
            Capabilities.internalNavigation.matches(topic, method) -> {
                // Only a close request ends the flow here, passing the page's unchanged argument;
                // other navigation posts do nothing.
                if (PaymentFlow.getJsonString(action, "page") == "close") {
                    onCompletion(page.argument)
                }
            }

            Capabilities.flowComplete.matches(topic, method) -> {
                onCompletion(page.resolveArgument(null))
            }

            Capabilities.topUpComplete.matches(topic, method) -> {
                val topUpRoute = page as TopUpFundsRoute
                // A missing payload, missing key or non-numeric text gives null; for example
                // "12.5" gives 12.5f and "abc" gives null.
                val newBalance = action?.let {
                    PaymentFlow.getJsonString(it, "newBalance")?.toFloatOrNull()
                }
                onCompletion(topUpRoute.resolveArgument(newBalance))
            }

            Capabilities.appSchema.matches(topic, method) -> {
                deferred?.let { d ->
                    val domain = flow.coreIoC.resolve(IAppDomain::class.java)
                    val schema = domain?.appSchema

                    if (!schema.isNullOrBlank()) {
                        val uri = flow.uriProvider(schema)
                        d.respond { uri }
                    } else {
                        val status = FailureReason.FAILURE
                        val message = "App schema not available"
                        d.respond { BridgeError(status, message) }
                    }
                }
            }

            Capabilities.payment.matches(topic, method) -> {
                // A method name with no handler is dropped, and the deferred is left unanswered.
                flow.handlers[method]?.invoke(deferred, action, ctx)
            }
        }
    }
}
