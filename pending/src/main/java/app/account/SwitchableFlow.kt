package app.account

import collectors.SwitchingCollector
import com.cylanix.coremodules.webview.CoreWebView
import conditions.CollectCondition
import flowabort.AbortCollectionException
import io.sentry.o1_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import relay.RelayCollector
import targets.CollectTarget

/**
 * Flow whose collection behaviour is selected by [kind]; [boundParam1] is the value each variant hands to its collector.
 */
class SwitchableFlow(val source: Flow<*>, val boundParam1: Any?, val kind: Int) : Flow<Any?> {
    /**
     * boundParam1 must match the type each kind casts it to, or collection fails with
     * ClassCastException.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                source.collect(RelayCollector(collector, boundParam1 as o1_2, 13))
            }
            1 -> {
                // The wrapper is kept in a local so the catch below can compare by identity.
                val wrapped = SwitchingCollector(2, boundParam1 as CollectCondition, collector)
                try {
                    source.collect(wrapped)
                } catch (e: AbortCollectionException) {
                    // Only the abort raised by this collection's own collector ends it quietly
                    if (e.owner !== wrapped) {
                        throw e
                    }
                }
            }
            2 -> {
                source.collect(SwitchingCollector(5, collector, boundParam1 as CoreWebView))
            }
            else -> {
                // Every kind other than 0, 1 and 2, including negative values, takes this branch.
                source.collect(SwitchingCollector(6, collector, boundParam1 as CollectTarget))
            }
        }
    }
}
