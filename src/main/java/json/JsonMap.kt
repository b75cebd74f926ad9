package json

/**
 * The top-level fields of a JSON object, key to value as org.json reads them
 * ([events.PluginDescriptor.fromJson] fills it key by key and hands on [build]); read as a map by
 * the core-events log builders.
 */
class JsonMap : LinkedHashMap<String, Any?>() {

    /** The filled map itself. */
    fun build(): JsonMap = this
}
