/*
 * Payment flow for the INTERCHECKS provider whose companion holds the process-wide handler and
 * converts error codes into ErrorEvent2 values. ErrorUrlHandler reads instance and its
 * uriProvider, so URLs are handled only once instance is assigned.
 */
package plaid

import app.coroutines.WalletEventLogger
import app.deeplink2.CustomTabsHelper as DeepLinkHandler
import app.deeplink2.PaymentProvider
import app.dispatch.MultiActionFunction
import app.state.WalletStateKey
import callbacks.CallbackResult
import payments.ErrorEvent2
import payments.PaymentFlow
import plaid.FailureMessages.GENERAL_COMPLETION_FAILURE as ImageWrapper
import plaid.FailureMessages.INVALID_CALLBACK as ProductSessionClearer
import plaid.FailureMessages.USER_EXITED as UserExitedResult

public class PlaidCallbackHandler(
    public val customTabsHelper: DeepLinkHandler,
    public val uriProvider: (String) -> Any,
    logger: WalletEventLogger,
) : PaymentFlow(logger, PaymentProvider.INTERCHECKS) {

    // A kind-0 flow: PaymentFlow.toString never asks it for a state, so it has none to give.
    override fun buildState(): WalletStateKey =
        throw UnsupportedOperationException("PlaidCallbackHandler has no state")

    public companion object {
        // Volatile, so an assignment made on one thread is seen by threads reading it in
        // ErrorUrlHandler.
        @Volatile
        public var instance: PlaidCallbackHandler? = null

        public fun fromErrorCode(code: String): ErrorEvent2 {
            // Three codes map to the aliased FailureMessages entries, and any other code becomes
            // Unknown. For example, "ERR_X" yields the message "Unknown error code: ERR_X".
            val result: CallbackResult = when (code) {
                "ERR_USER_EXITED_PLAID" -> UserExitedResult
                "ERR_INVALID_CALLBACK" -> ProductSessionClearer
                "ERR_FAILED_COMPLETION" -> ImageWrapper
                else -> Unknown(code)
            }
            // Only the result's reason and message are carried into the event.
            return ErrorEvent2(
                status = result.reason,
                message = result.message
            )
        }
    }
}
