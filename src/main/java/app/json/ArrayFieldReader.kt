package app.json

/**
 * Reads the array field named [key] from a JSON object (IndexedConsumer kind 15 calls
 * getJSONArray with it).
 */
interface ArrayFieldReader {
    val key: String
}
