package app.actions

import plaid.PlaidCallbackHandler
import java.util.concurrent.atomic.AtomicReference

/**
 * The no-argument actions of a payment session chosen by [kind]:
 * - 7: the Interchecks custom tab was closed (app.ui2.ActionHandler's onTabClosed): a payment
 *   still waiting for its answer ends as the user's exit (ERR_USER_EXITED_PLAID).
 */
class SessionAction(private val owner: Any?, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            7 -> {
                val session = owner as PlaidCallbackHandler
                if ((session.pendingCallback as AtomicReference<*>).get() != null) {
                    session.handleEvent(PlaidCallbackHandler.fromErrorCode("ERR_USER_EXITED_PLAID"))
                }
            }
            else -> throw IllegalArgumentException("No action $kind")
        }
    }
}
