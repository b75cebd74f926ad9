/*
 * Awaits the pending modal view model in hubRef and dismisses it; an empty reference or null
 * result does nothing.
 */
package account.hub.ui

import kotlin.jvm.internal.Ref
import app.modal2.ModalViewModel2
import kotlinx.coroutines.Deferred as PendingResult

class HubDisposer(private val hubRef: Ref.ObjectRef<*>) {

    suspend fun dispose() {
        val resolved1 = (this@HubDisposer.hubRef.element as PendingResult<*>?) ?: return
        val modal = (resolved1.await() as ModalViewModel2?)
        modal?.dismiss()
    }
}
