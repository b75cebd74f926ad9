/*
 * Adapts a two-argument Kotlin lambda to Async.ResultHandler, passing each result through with the
 * operation cast to Async<T>.
 */
package app.garlatia

import com.salesforce.android.service.common.utilities.control.Async

@Suppress("UNCHECKED_CAST")
class ResultHandlerAdapter<T : Any>(private val callback: (Async<T>, T) -> Unit) : Async.ResultHandler<T> {
    override fun handleResult(operation: Async<*>, result: T) {
        callback(operation as Async<T>, result)
    }
}
