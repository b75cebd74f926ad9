package Aa

import account.hub.ui.CoreController
import account.hub.ui.HubDisposer
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The account hub modal's close icon (account.hub.ui.ModalLaunchCoroutine, index 25): on the
 * controller's scope it waits for the modal that [modalRef] will hold and dismisses it
 * ([HubDisposer]), so a tap before the modal is shown still closes it once it is.
 */
class CloseIconAction(
    private val index: Int,
    private val controller: CoreController,
    private val modalRef: Ref.ObjectRef<*>
) : () -> Unit {

    override fun invoke() {
        when (index) {
            25 -> {
                controller.coroutineScope.launch {
                    HubDisposer(modalRef).dispose()
                }
            }
            else -> throw IllegalArgumentException("No action $index")
        }
    }
}
