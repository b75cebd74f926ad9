/*
 * Turns a log event into a nested map, serializes it with the injected JSON function and prints
 * the text to standard output.
 */
package log

class JsonLogWriter(val jsonProvider: (Map<String, Any?>) -> String) {
    val out: (String) -> Unit = { println(it) }

    companion object

    fun write(event: LogEvent2){

        out(jsonProvider(mapOf(
            "name" to event.name,
            "vendorTag" to "UMLog",
            "logLevel" to event.logLevel.name,
            "payload" to mapOf("message" to event.message, "timestamp" to event.timestamp))
        ))
    }
}
