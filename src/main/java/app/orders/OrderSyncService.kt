package app.orders

import app.core.AppLogger
import app.garririo.MemoryCache
import com.google.gson.Gson
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import webbridge.HttpClientProvider

/**
 * Web plug-in that keeps the page's data in the app's cache, so that it outlives a reload of the
 * page: "set" stores the value under its key (a null value removes it), "get" answers with the
 * value stored under the key, or null. Each action runs in [scope] under the handler that
 * [getHandler] makes for the page's promise.
 */
class OrderSyncService(
    val cache: MemoryCache,
    val scope: CoroutineScope,
    val gson: Gson,
    val getHandler: AppLogger,
) : HttpClientProvider {

    override val id: String get() = PLUGIN_ID

    override val namespace: String get() = PLUGIN_ID

    override val urlBlockList: List<String>? get() = null

    override val handlers: Map<String, (String, CompletableDeferred<String>?) -> Any?> = mapOf(
        "get" to { params: String, callback: CompletableDeferred<String>? ->
            scope.launch(getHandler.create(callback)) {
                val request = gson.fromJson(params, CacheItemDTO::class.java)
                callback?.complete(gson.toJson(CacheItemDTO(request.key, cache.read(request.key))))
            }
        },
        "set" to { params: String, callback: CompletableDeferred<String>? ->
            scope.launch(getHandler.create(callback)) {
                val request = gson.fromJson(params, CacheItemDTO::class.java)
                cache.write(request.key, request.value)
                callback?.complete("")
            }
        },
    )

    companion object {
        private const val PLUGIN_ID = "cylanix/fnv-container/cache"
    }
}

/** A cache entry as the page sends and receives it. */
data class CacheItemDTO(val key: String, val value: String?)
