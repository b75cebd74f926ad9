package flowkit

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate

/** The flow builders that AccountCoordinator.observeSessionUpdates puts its session updates through. */
object FlowOperators {
    /** A flow whose values [block] sends from callbacks (kotlinx callbackFlow). */
    fun fromBlock(block: suspend (ProducerScope<Any?>) -> Unit): Flow<Any?> = callbackFlow { block(this) }

    /** Keeps only the latest value for a slow collector (kotlinx conflate). */
    fun wrap(flow: Flow<Any?>): Flow<Any?> = flow.conflate()
}
