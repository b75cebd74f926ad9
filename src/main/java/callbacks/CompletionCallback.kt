package callbacks

import app.dispatch3.ComponentHolder
import kotlinx.coroutines.channels.Channel

/**
 * Runs when a scope's job completes, picked by [kind]: 11 a message actor (ComponentHolder kind
 * 12): [onComplete] is told the cause, then the actor's message queue (its third slot) is closed
 * with it, so no message is taken after the scope ends.
 */
class CompletionCallback(
    private val kind: Int,
    private val onComplete: (Throwable?) -> Unit,
    private val holder: ComponentHolder
) : (Throwable?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(cause: Throwable?) {
        onComplete(cause)
        (holder.third as Channel<Any?>).close(cause)
    }
}
