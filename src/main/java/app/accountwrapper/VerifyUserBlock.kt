/*
 * Awaits the controller's account verification outcome and publishes it as a VerifyUserDTO through
 * the caller's shared reference.
 */
package app.accountwrapper

import app.account.AccountNavigationHolder
import com.cylanix.unifiedmodules.account.plugin.VerifyUserDTO
import kotlin.jvm.internal.Ref

class VerifyUserBlock(private val target: Ref.ObjectRef<VerifyUserDTO?>) {
    suspend operator fun invoke() {
        val deferred = AccountNavigationHolder.getController().verifyAccountVerification(null)
        // The cast to a non-null Boolean throws on a null result, so target keeps its previous
        // value.
        val result = deferred.await() as Boolean
        target.element = VerifyUserDTO(result)
    }
}
