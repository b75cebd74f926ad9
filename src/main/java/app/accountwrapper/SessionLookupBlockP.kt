/*
 * Requests a verification hint for the primary session type and writes it, as a SessionDTO, into
 * the caller's shared holder.
 */
package app.accountwrapper

import app.account.AccountNavigationHolder
import app.account.model.PrimarySessionType
import app.auth4.RefreshableSession
import app.core2.toSessionDTO
import com.cylanix.unifiedmodules.account.plugin.SessionDTO
import kotlin.jvm.internal.Ref

class SessionLookupBlockP(private val target: Ref.ObjectRef<SessionDTO?>) {
    suspend operator fun invoke() {
        val deferred = AccountNavigationHolder.getController().requestVerificationHint(PrimarySessionType, null)
        // Null is allowed here, and the safe call below then stores null instead of a DTO.
        val result = deferred.await() as RefreshableSession?
        target.element = result?.toSessionDTO()
    }
}
