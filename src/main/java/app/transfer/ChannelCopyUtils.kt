/*
 * Runs a channel copy as a writer coroutine in GlobalScope and returns that writer's readable
 * channel, and unwraps nested cancellation exceptions to their first cause that is not a
 * cancellation.
 */
package app.transfer

import io.ktor.utils.io.ByteReadChannel as o_2
import io.ktor.utils.io.ByteReadChannel as r_2
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import markers.Marker
import io.ktor.utils.io.writer as launchWriter
import kotlinx.coroutines.GlobalScope

object ChannelCopyUtils {

    val TokenA = Marker()
    val TokenB = Marker()
    val TokenC = Marker()
    val TokenD = Marker()
    val TokenE = Marker()

fun copyChannel(
    source: r_2,
    coroutineContext: CoroutineContext,
    limit: Long?,
    listener: suspend (Long, Long?) -> Unit
): o_2 {
    return GlobalScope.launchWriter(coroutineContext, true) {
        runChannelCopy(source, limit, listener)
    }.channel
}
    /**
     * E.g. a cancellation caused by a cancellation caused by an IOException returns the
     * IOException; a self-caused link, or a chain made only of cancellations, returns the original
     * error.
     */
    fun unwrapCancellation(error: Throwable): Throwable {
        var e: Throwable? = error
        while (e is CancellationException) {
            if (e == e.cause) return error
            e = e.cause
        }
        return e ?: error
    }
}
