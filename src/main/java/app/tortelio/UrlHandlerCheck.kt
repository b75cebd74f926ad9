/*
 * Writes into shouldOpenInternally whether a session handled the URL: null without a session
 * manager, otherwise the chosen session's handle result.
 */
package app.tortelio

import app.block.BlockRequest
import app.session2.SessionManager
import app.support.CrashLogger
import kotlin.jvm.internal.Ref
import okhttp3.HttpUrl
import network.NetworkKind

suspend fun urlHandlerCheck(shouldOpenInternally: Ref.ObjectRef<Boolean?>, url: HttpUrl, request: BlockRequest) {
    shouldOpenInternally.element = if (CrashLogger.sessionManager == null) {
        null
    } else {
        val javaUrl = url.toUrl()
        // A named session takes precedence over the one matched by URL
        val session =
            request.name?.let { SessionManager.sessionForName(it) }
                ?: SessionManager.sessionForUrl(javaUrl, NetworkKind.NATIVE)
        // The elvis turns a missing session or null result into false, so null in the ref means
        // only that no session manager exists.
        session?.handle(request, javaUrl.toString()) ?: false
    }
}
