/*
 * Turns an uncaught failure in a plugin coroutine into an ErrorDTO with UNRECOVERABLE_ERROR. It
 * then logs that error as JSON together with the stack trace, and completes the caller's callback
 * with the same JSON so the waiting request still gets a reply.
 */
package app.regions.plugin

import android.util.Log
import com.cylanix.libs.coremodules.regions.plugin.ErrorDTO
import com.google.gson.Gson
import errorcodes.ErrorCode
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

internal class PluginExceptionHandler(
    val callback: CompletableDeferred<String>?,
    val gson: Gson,
) : CoroutineExceptionHandler {

    override val key: CoroutineContext.Key<*> = CoroutineExceptionHandler

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val error = ErrorDTO(
            code = ErrorCode.UNRECOVERABLE_ERROR,
            message = exception.message
                ?: "Unknown error in plugin. Check LogCat and CoreEvents for more details."
        )
        val errorJson = gson.toJson(error)
        Log.e("PluginExceptionHandler", errorJson, exception)
        // With no callback the error is only logged; completing an already finished deferred has
        // no effect.
        callback?.complete(errorJson)
    }
}
