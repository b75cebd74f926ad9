/*
 * Asks the account controller to verify the account and writes the resulting login status, wrapped
 * in a DTO, into the caller's shared holder.
 */
package app.accountwrapper

import app.account.AccountNavigationHolder
import auth.session.LoginState
import com.cylanix.unifiedmodules.account.plugin.AuthenticationStatusDTO
import kotlin.jvm.internal.Ref

class AuthenticationStatusBlock(private val target: Ref.ObjectRef<AuthenticationStatusDTO?>) {
    suspend operator fun invoke() {
        val deferred = AccountNavigationHolder.getController().verifyAccount(null)
        // A null or non-LoginState result throws here and leaves target.element unchanged.
        val loginState = deferred.await() as LoginState
        target.element = AuthenticationStatusDTO(loginState.name)
    }
}
