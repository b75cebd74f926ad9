package events

import analytics.event.EventTracker
import analytics.event.LogEvent2
import app.di.factory.SwitchFactory
import app.webview.plugins.CorePluginRegistry as PluginRegistry2
import ioc.CoreIoC
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Emits log events to a shared flow; each event is emitted in its own coroutine
 * launched in [coroutineScope].
 *
 * @param pluginRegistry The plugin registry.
 * @param coroutineScope The coroutine scope in which events are emitted.
 * @param coreIoC The Inversion of Control container.
 */
class EventBus(
    val pluginRegistry: PluginRegistry2,
    val coroutineScope: CoroutineScope,
    val coreIoC: CoreIoC
) : EventTracker {
    val eventFlow = MutableSharedFlow<LogEvent2>()

    override fun postEvent(event: LogEvent2) {
        // Returns at once. Each event is emitted in its own coroutine, so emission order follows
        // call order only if the scope's dispatcher runs them in sequence. If the scope is
        // cancelled, the event is never emitted.
        coroutineScope.launch { eventFlow.emit(event) }
    }

    companion object {
        val lazyInstance = lazy(SwitchFactory(7))
    }
}
