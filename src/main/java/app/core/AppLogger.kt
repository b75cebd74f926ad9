package app.core

import app.datadog.Logger2
import com.cylanix.unifiedmodules.webviewpluginhelper.ErrorDTO
import com.google.gson.Gson
import errorcodes.ErrorCode
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Given by Koin to the container plug-ins (wallet, account, feature flags, ...) as their
 * "getHandler": each action coroutine is launched under the handler that [create] makes for the
 * page's promise.
 */
class AppLogger(val gson: Gson, val logger: Logger2) {

    /**
     * A failure of the action is logged and answers [callback] with ErrorDTO JSON, so the page's
     * promise does not hang. If the promise is already complete, the answer has no effect.
     */
    fun create(callback: CompletableDeferred<String>?): CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, exception ->
            val errorJson = gson.toJson(
                ErrorDTO(
                    ErrorCode.UNRECOVERABLE_ERROR,
                    exception.message ?: "Unknown error in plugin. Check LogCat and CoreEvents for more details."
                )
            )
            logger.logError("AppLogger", errorJson)
            callback?.complete(errorJson)
        }
}
