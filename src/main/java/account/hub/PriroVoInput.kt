/*
 * Bundles an optional app domain, a refreshable session and an optional deferred modal view model
 * into one value. All three fields take part in equals, hashCode and toString. A null domain or
 * modal equals only null and hashes to zero through Kotlin's null-safe hashCode.
 */
package account.hub

import app.auth4.RefreshableSession
import kotlinx.coroutines.Deferred
import app.modal2.ModalViewModel2
import app.domain.AppDomain

class PriroVoInput(appDomain: AppDomain?, session: RefreshableSession, modal: Deferred<ModalViewModel2>?) {
    val appDomain: AppDomain? = appDomain
    val session: RefreshableSession = session
    val modal: Deferred<ModalViewModel2>? = modal

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PriroVoInput) return false

        if (this.appDomain != other.appDomain) return false
        if (this.session != other.session) return false
        if (this.modal != other.modal) return false

        return true
    }

    override fun hashCode(): Int {
        var s = appDomain.hashCode()
        s = 31 * s + session.hashCode()
        s = 31 * s + modal.hashCode()
        return s
    }

    override fun toString(): String {
        return "PriroVoInput(appDomain=$appDomain, session=$session, modal=$modal)"
    }
}
