package app.bridge

import org.json.JSONObject

/**
 * The receiver of a JSON-building block: the block puts its fields into [json]
 * (IndexedConsumer kind 19 puts "appSchema").
 */
class JsonDslScope(val json: JSONObject)
