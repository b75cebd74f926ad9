package keyvaluejson

import app.cache.CacheRepository
import com.google.gson.Gson
import keyvalue.KeyValueStore
import kotlinx.coroutines.CompletableDeferred

/**
 * The web plug-in that the fraud module (SwitchLambda kind 22) defines as its [CacheRepository]
 * (ServiceModules kind 4 builds it on the key-value store and Gson). The first commit holds none of
 * its actions, so it answers no page action; its id is its class name.
 */
class JsonKeyValueRepository(val store: KeyValueStore, val gson: Gson) : CacheRepository {
    override val id: String
        get() = javaClass.name

    override val namespace: String
        get() = javaClass.name

    override val handlers: Map<String, (String, CompletableDeferred<String>?) -> Any?> = emptyMap()

    override val urlBlockList: List<String>?
        get() = null
}
