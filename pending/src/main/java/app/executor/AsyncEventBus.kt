/*
 * Wraps another EventBus so that both postSync and postAsync hand the delegate's call to a
 * ScheduledThreadPoolExecutor. Events whose class is annotated with CallbackRequest skip the
 * executor.
 */
package app.executor

import app.eventbus.DelegatingEventBus
import app.eventbus.EventBus
import java.util.concurrent.ScheduledThreadPoolExecutor

internal class AsyncEventBus(
    bus: EventBus,
    val executor: ScheduledThreadPoolExecutor
) : DelegatingEventBus(bus) {

    override fun postSync(event: Any) {
        dispatch(event) {
            super.postSync(event)
        }
    }

    override fun postAsync(event: Any) {
        dispatch(event) {
            super.postAsync(event)
        }
    }

    // Events whose class carries CallbackRequest run on the calling thread
    fun dispatch(event: Any, action: () -> Unit) {
        if (event::class.java.isAnnotationPresent(CallbackRequest::class.java)) {
            action.invoke()
        } else {
            // Because of this, postSync returns before the delegate has handled an event that
            // lacks the annotation.
            executor.execute(action)
        }
    }
}
