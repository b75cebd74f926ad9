package app.evreren

import app.config4.LambdaAdapter
import kotlinx.coroutines.CompletableDeferred

/**
 * The holder that EvreRenInitializer completes with the SDK start's result (true when it started).
 * With [settleHandler], completing it hands the result to LambdaAdapter case 17, which logs it and
 * completes the wrapper's handler with the base or the no-op request handler.
 */
fun PxInitializer.resolveHolder(settleHandler: Boolean): CompletableDeferred<Boolean> {
    val holder = CompletableDeferred<Boolean>()
    if (settleHandler) {
        holder.invokeOnCompletion { LambdaAdapter(17, this, handler)(holder.getCompleted()) }
    }
    return holder
}
