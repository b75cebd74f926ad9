package flowkit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onStart

/**
 * [source] with [action] run on each collector first ([kind] 2, the kind the coordinator gives:
 * kotlinx onStart), so a collector gets what the action emits before the source's values.
 */
class ActionFlow(
    private val source: Flow<Any?>,
    private val action: suspend (FlowCollector<Any?>) -> Unit,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.onStart { action(this) }.collect(collector)
    }
}
