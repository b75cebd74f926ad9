/*
 * Requests a verification hint for the secondary session type and puts the converted SessionDTO
 * into the caller's shared holder.
 */
package app.accountwrapper

import app.account.AccountNavigationHolder
import app.account.model.SecondarySessionType
import app.auth4.RefreshableSession
import app.core2.toSessionDTO
import com.cylanix.unifiedmodules.account.plugin.SessionDTO
import kotlin.jvm.internal.Ref

class SessionLookupBlockO(private val target: Ref.ObjectRef<SessionDTO?>) {
    suspend operator fun invoke() {
        val deferred = AccountNavigationHolder.getController().requestVerificationHint(SecondarySessionType, null)
        // A null hint passes through the nullable cast and the safe call, so target.element
        // becomes null rather than throwing.
        val result = deferred.await() as RefreshableSession?
        target.element = result?.toSessionDTO()
    }
}
