package converter

import org.json.JSONObject

/**
 * Turns string metadata into the JSON object that Radar takes.
 */
object MetadataConverter {
    @JvmStatic
    fun toMetadata(metadata: Map<String, String>): JSONObject = JSONObject(metadata)
}
