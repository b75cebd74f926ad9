package analytics.event

/**
 * Collects the fields of one log event before it is built: the event's name ([tag]), its payload
 * text ([message]), the analytics vendor it is meant for, its level and the cloud-log flag
 * ([isFatal], the event's fifth field).
 */
class LogEventBuilder {
    var tag: String? = null
    var message: String? = null
    var vendor: String? = null
    var level: LogLevel2? = null
    var isFatal: Boolean = false
}
