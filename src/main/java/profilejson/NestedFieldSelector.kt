package profilejson

import org.json.JSONObject

/**
 * Reads a nested object out of [parent] (the user parser hands it to Af.GeometryUtils.tryRead,
 * which turns a missing key into null); the JSON that tryRead passes in is not used. Kind 0: the
 * profile's "profile_url" object.
 */
class NestedFieldSelector(private val parent: JSONObject, private val kind: Int) : (JSONObject) -> Any? {
    override fun invoke(json: JSONObject): Any? = when (kind) {
        0 -> parent.getJSONObject("profile_url")
        else -> throw IllegalArgumentException("Unknown field selector $kind")
    }
}
