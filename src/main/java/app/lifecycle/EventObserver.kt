package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs [block] each time the lifecycle event chosen by [event] arrives; [event] is the ordinal of
 * the [Lifecycle.Event] (0 ON_CREATE, 1 ON_START, 2 ON_RESUME, 3 ON_PAUSE, 4 ON_STOP, 5 ON_DESTROY).
 */
class EventObserver(
    private val block: () -> Unit,
    private val event: Int,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event.ordinal == this.event) {
            block()
        }
    }
}
