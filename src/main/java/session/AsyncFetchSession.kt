package session

import account.AppDispatchers
import account.IAccount
import app.auth4.RefreshableSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Fetches the account's current session on the io dispatcher (AuthTokenInterceptor awaits it to
 * set X-Auth-Token); completes with null when there is no session.
 */
fun asyncFetchSession(account: IAccount, dispatchers: AppDispatchers): Deferred<RefreshableSession?> =
    CoroutineScope(dispatchers.io).async { account.getSession() }
