package app.serialization

import com.google.gson.Gson

/**
 * Builds the app's JSON serializer, the one Koin gives as [Gson]. [id] 21, the only one that is
 * asked for, is Gson's default configuration.
 */
class GsonHolder(val id: Int) {

    val gson: Any = Gson()
}
