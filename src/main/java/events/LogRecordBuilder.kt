package events

import analytics.event.LogLevel2
import analytics.event.LogRecord

/**
 * Fills a [LogRecord] from the fields of a core-events "post" payload: tag, message, source,
 * level (a [LogLevel2] name, any case) and isFatal. A field that the payload lacks keeps the
 * record's value; a level that names no [LogLevel2] throws, and the caller logs the payload as
 * unparseable.
 */
class LogRecordBuilder(
    private val fields: Map<String, Any?>,
    private val descriptor: PluginDescriptor
) : (LogRecord) -> Unit {

    override fun invoke(record: LogRecord) {
        (fields["tag"] as? String)?.let { record.tag = it }
        (fields["message"] as? String)?.let { record.message = it }
        (fields["source"] as? String)?.let { record.details = it }
        (fields["level"] as? String)?.let { record.level = LogLevel2.valueOf(it.uppercase()) }
        (fields["isFatal"] as? Boolean)?.let { record.reported = it }
    }
}
