/*
 * Opens a request's URL in the session that SessionManager matches on the native network; does
 * nothing when CrashLogger has no session manager or no session matches.
 */
package app.tortelio

import app.session2.SessionManager
import app.support.CrashLogger
import okhttp3.Request
import network.NetworkKind

suspend fun nativeUrlDispatcher( request: Request) {
    CrashLogger.sessionManager ?: return
    val url = request.url.toUrl()
    val session = SessionManager.sessionForUrl(url, NetworkKind.NATIVE)
    session?.openUrl(url.toString())
}
