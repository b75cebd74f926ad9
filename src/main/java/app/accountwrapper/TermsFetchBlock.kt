/*
 * Calls the controller's acceptTerms, awaits its Boolean result and places it, wrapped in a
 * TermsDTO, into the shared holder for the caller.
 */
package app.accountwrapper

import app.account.AccountNavigationHolder
import com.cylanix.unifiedmodules.account.plugin.TermsDTO
import kotlin.jvm.internal.Ref

class TermsFetchBlock(private val target: Ref.ObjectRef<TermsDTO?>) {
    suspend operator fun invoke() {
        val deferred = AccountNavigationHolder.getController().acceptTerms(null)
        // A null or non-Boolean result throws here and leaves target.element unchanged.
        val termsResult = deferred.await() as Boolean
        target.element = TermsDTO(termsResult)
    }
}
