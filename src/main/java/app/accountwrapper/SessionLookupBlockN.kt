/*
 * Requests a verification hint for the tertiary session type and stores it, converted to a
 * SessionDTO, in the caller's shared holder.
 */
package app.accountwrapper

import app.account.AccountNavigationHolder
import app.account.model.TertiarySessionType
import app.auth4.RefreshableSession
import app.core2.toSessionDTO
import com.cylanix.unifiedmodules.account.plugin.SessionDTO
import kotlin.jvm.internal.Ref

class SessionLookupBlockN(private val target: Ref.ObjectRef<SessionDTO?>) {
    suspend operator fun invoke() {
        val deferred = AccountNavigationHolder.getController().requestVerificationHint(TertiarySessionType, null)
        // The nullable cast and the safe call let a null result store null rather than fail.
        val result = deferred.await() as RefreshableSession?
        target.element = result?.toSessionDTO()
    }
}
