package v7

import com.google.gson.Gson
import org.json.JSONTokener

/**
 * The notifications plug-in's JSON helper: [parse] reads a page's argument text into org.json
 * values (a JSONObject, a JSONArray, a string, a number, a boolean or JSONObject.NULL), and
 * [toJson] writes an answer's value as JSON text.
 */
class JsonParser2 {

    companion object {
        private val gson = Gson()

        /** Throws org.json.JSONException when the text is not JSON. */
        @JvmStatic
        fun parse(json: String): Any? = JSONTokener(json).nextValue()

        @JvmStatic
        fun toJson(value: Any?): String = gson.toJson(value)
    }
}
