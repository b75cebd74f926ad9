package Af

import androidx.compose.ui.geometry.Offset
import io.reactivex.exceptions.Exceptions
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.definition.KoinDefinition
import org.koin.dsl.bind
import org.koin.dsl.binds
import kotlin.reflect.KClass

/**
 * The base of the payment statuses that a wallet event logs (the [app.coroutines.SentinelType]
 * markers and [app.coroutines.Failed]). Its companion holds small helpers that several unrelated
 * files share: a Compose offset, an optional JSON read, Koin secondary bindings, Rx's fatal-error
 * check, and the default (empty) body of a web plug-in's URL and message hooks.
 */
abstract class GeometryUtils {

    companion object {

        /** The Compose [Offset] of [x] and [y]. */
        @JvmStatic
        fun offset(x: Float, y: Float): Offset = Offset(x, y)

        /**
         * Reads a value from [json] with [read]; a value that the JSON lacks (JSONException) reads
         * as null.
         */
        @JvmStatic
        fun safeGet(json: JSONObject, read: (JSONObject) -> Any?): Any? =
            try {
                read(json)
            } catch (e: JSONException) {
                null
            }

        /** Same as safeGet, under the name the user parser (app.auth3 parseUser) uses. */
        @JvmStatic
        fun tryRead(json: JSONObject, read: (JSONObject) -> Any?): Any? = safeGet(json, read)

        /** The string under [key] in [json], or null when the key is missing or holds JSON null. */
        @JvmStatic
        fun stringOrNull(key: String, json: JSONObject): String? = app.extensions.optStringOrNull(key, json)

        /**
         * The date that [json] holds under [key], as the string it is written in (e.g.
         * "created_date"); like the other JSON reads of the module lambdas, a missing key throws
         * JSONException and a non-string value reads as its string form.
         */
        @JvmStatic
        fun readDate(key: String, json: JSONObject): String = json.getString(key)

        /** Binds the definition to [clazz] as well, so Koin also resolves it under that type. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun bindTo(definition: KoinDefinition<*>, clazz: KClass<*>): KoinDefinition<*> =
            (definition as KoinDefinition<Any>).bind(clazz as KClass<Any>)

        /** Same as [bindTo]. */
        @JvmStatic
        fun bind(definition: KoinDefinition<*>, clazz: KClass<*>): KoinDefinition<*> = bindTo(definition, clazz)

        /** Binds the definition to each of [classes] as well. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun bindToAll(definition: KoinDefinition<*>, classes: Array<KClass<*>>): KoinDefinition<*> =
            (definition as KoinDefinition<Any>).binds(classes)

        /** Rethrows [error] when it is one that must not be swallowed (Rx's fatal errors). */
        @JvmStatic
        fun throwIfFatal(error: Throwable) {
            Exceptions.throwIfFatal(error)
        }

        /**
         * The default body of a web plug-in's [webbridge.HttpClientProvider.onUrlBlocked] and of
         * the bridges' message hook: it does nothing.
         */
        @JvmStatic
        fun handleMessage(message: String?) {
        }

        /** Same as [handleMessage]: the default hook body, which does nothing. */
        @JvmStatic
        fun process(message: String?) {
        }

        /** Same as [handleMessage]: the default hook body, which does nothing. */
        @JvmStatic
        fun handleEvent(name: String?) {
        }

        /** Same as [handleMessage]: the default hook body, which does nothing. */
        @JvmStatic
        fun handleSettings(settings: String?) {
        }

        /** Same as [handleMessage]: the default hook body, which does nothing. */
        @JvmStatic
        fun onToken(token: String?) {
        }

        /** Same as [handleMessage]: the default hook body, which does nothing. */
        @JvmStatic
        fun log(message: String?) {
        }
    }
}

/** [GeometryUtils.safeGet] as an extension: [read] of this JSON, or null when the JSON lacks it. */
@Suppress("UNCHECKED_CAST")
fun <T> JSONObject.safeGet(read: (JSONObject) -> T): T? = GeometryUtils.safeGet(this, read) as T?
