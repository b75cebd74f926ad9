package Aa

import app.modal2.ModalViewModel2
import kotlinx.coroutines.CompletableDeferred
import kotlin.jvm.internal.Ref

/**
 * The account hub modal's dismiss handler (account.hub.ui.ModalLaunchCoroutine, index 7): when
 * [modal] is dismissed, the deferred that CoreController.launchModal returned ([result]) is
 * completed, which runs the controller's hub-ended handling (app.config4.LambdaAdapter case 5).
 * [modalRef] is the holder the modal was handed out through.
 */
class ObjectPredicate(
    private val modalRef: Ref.ObjectRef<*>,
    private val index: Int,
    private val result: CompletableDeferred<Unit>,
    private val modal: ModalViewModel2
) : () -> Unit {

    override fun invoke() {
        when (index) {
            7 -> result.complete(Unit)
            else -> throw IllegalArgumentException("No action $index")
        }
    }
}
