package app.core

import app.datadog.Logger2
import app.regions.plugin.PluginExceptionHandler
import com.google.gson.Gson
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Given by Koin to the container plug-ins (wallet, account, feature flags, ...) as their
 * "getHandler": each action coroutine is launched under the handler that [create] makes for the
 * page's promise.
 */
class AppLogger(val gson: Gson, val logger: Logger2) {

    /**
     * The plug-ins' exception handler: a failure of the action answers [callback] with ErrorDTO
     * JSON, so the page's promise does not hang.
     */
    fun create(callback: CompletableDeferred<String>?): CoroutineExceptionHandler =
        PluginExceptionHandler(callback, gson)
}
