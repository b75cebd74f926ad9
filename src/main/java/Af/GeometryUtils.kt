package Af

import androidx.compose.ui.geometry.Offset
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.definition.KoinDefinition
import org.koin.dsl.bind
import kotlin.reflect.KClass

/**
 * Small helpers that several unrelated files share: a Compose offset, an optional JSON read, a
 * Koin secondary binding, and the default (empty) body of a web plug-in's URL and message hooks.
 */
object GeometryUtils {

    /** The Compose [Offset] of [x] and [y]. */
    fun offset(x: Float, y: Float): Offset = Offset(x, y)

    /**
     * Reads a value from [json] with [read]; a value that the JSON lacks (JSONException) reads as
     * null.
     */
    fun safeGet(json: JSONObject, read: (JSONObject) -> Any?): Any? =
        try {
            read(json)
        } catch (e: JSONException) {
            null
        }

    /** Binds the definition to [clazz] as well, so Koin also resolves it under that type. */
    @Suppress("UNCHECKED_CAST")
    fun bindTo(definition: KoinDefinition<*>, clazz: KClass<*>): KoinDefinition<*> =
        (definition as KoinDefinition<Any>).bind(clazz as KClass<Any>)

    /**
     * The default body of a web plug-in's [webbridge.HttpClientProvider.onUrlBlocked] and of the
     * bridges' message hook: it does nothing.
     */
    fun handleMessage(message: String?) {
    }

    /** Same as [handleMessage]: the default hook body, which does nothing. */
    fun process(message: String?) {
    }

    /** Same as [handleMessage]: the default hook body, which does nothing. */
    fun handleEvent(name: String?) {
    }

    /** Same as [handleMessage]: the default hook body, which does nothing. */
    fun handleSettings(settings: String?) {
    }

    /** Same as [handleMessage]: the default hook body, which does nothing. */
    fun log(message: String?) {
    }
}
