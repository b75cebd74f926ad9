/*
 * Holds one session's mutable state: the session, its refresh and expiry timer jobs, and two
 * lifetimes.
 */
package app.session

import app.auth4.RefreshableSession
import kotlinx.coroutines.Job

data class SessionData(var session: RefreshableSession?,
                       var refreshTimer: Job?,
                       var expiryTimer: Job?,
                       var sessionLife: Long,
                       var authTokenLife: Long)
