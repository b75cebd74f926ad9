/*
 * Presents the legacy account authentication modal with the session's tokens as option values.
 * Dismissal goes to the owner's onDismiss, and the session capability goes to a
 * SessionModalCallback.
 */
package account.login

import app.account2.DestinationRoute
import app.auth4.RefreshableSession
import kotlinx.coroutines.CoroutineScope
import java.lang.ref.WeakReference

class WebViewSessionLoader(
    private val owner: SessionModalState,
    private val session: RefreshableSession
) {
    suspend fun load(scope: CoroutineScope) {
        val deferred = owner.presentModalSessionWebViewUseCase.presentModal(
            DestinationRoute.AuthenticateAccountLegacy,
            owner::onDismiss,
            mapOf(sessionCapability to SessionModalCallback(owner, 1)),
            mapOf(
                "X-Auth-Token" to session.authToken.value,
                "X-Login_Token" to session.loginToken.value,
                "Session-ID" to session.sessionId
            )
        )
        // Awaiting suspends until the modal is presented, after which onState can dismiss it
        // through ref; a failed presentation throws here and leaves ref unchanged.
        owner.ref = WeakReference<Any?>(deferred.await())
    }
}
