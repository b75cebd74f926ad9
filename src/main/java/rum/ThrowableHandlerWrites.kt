package rum

import app.errors2.CrashType
import app.errors2.ResultFilter
import app.errors2.ThrowableHandler
import com.datadog.android.api.storage.EventBatchWriter
import com.datadog.android.api.storage.EventType
import com.datadog.android.api.storage.RawBatchEvent

/**
 * Writes [element] through this handler into the RUM feature's write scope (what
 * `FeatureScope.withWriteContext` hands its callback): the scope gives the batch writer, and each
 * event the handler accepts goes into the batch with its body and metadata, under the event type of
 * the same name as [eventType].
 */
internal fun ThrowableHandler.write(
    writeScope: ((EventBatchWriter) -> Unit) -> Unit,
    element: Any,
    eventType: CrashType
) {
    writeScope { batchWriter ->
        handle(
            ResultFilter { event, crashType ->
                batchWriter.write(RawBatchEvent(event.data, event.metadata), null, EventType.valueOf(crashType.name))
            },
            element,
            eventType
        )
    }
}
