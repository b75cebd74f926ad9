package l3

import V7.SessionOptions
import account.IAccount
import app.auth4.RefreshableSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/** The account hub's session lookup (ModalLaunchCoroutine): the account's current session. */
object InternalLogging {
    /** Completes with [account]'s current session, or null when there is none. */
    fun sessionAsync(account: IAccount, options: SessionOptions): Deferred<RefreshableSession?> =
        CoroutineScope(Dispatchers.Unconfined).async { account.getSession() }
}
