package callbacks

import account.hub.PriroVoInput
import app.di8.SessionCloseCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The dismiss callbacks handed to modal content, chosen by [index]:
 * - 10: the account hub's (account.hub.ui.PriroVoContent, held by PriroVoDependencies as
 *   dismissModal): on the composition's scope ([first]) it closes the modal that the hub's input
 *   ([second]) holds, once that modal is shown ([SessionCloseCoroutine]).
 * account.login's DismissCallback(4, ...) (the session modal's) is written by the session owner.
 */
class DismissCallback(
    private val index: Int,
    private val first: Any?,
    private val second: Any?
) : () -> Unit {

    override fun invoke() {
        when (index) {
            10 -> {
                (first as CoroutineScope).launch {
                    SessionCloseCoroutine(second as PriroVoInput)()
                }
            }
            else -> throw IllegalArgumentException("No callback $index")
        }
    }
}
