package listeners

import events.ScopeEvent

/** Told of each scope event. */
fun interface EventListener2 {
    fun invoke(event: ScopeEvent)
}
