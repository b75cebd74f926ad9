package jsbridge

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The event bus between native code and the page, one instance for both sides: what is
 * published is emitted, in [scope], to every collector of [events] (the web view model, which
 * hands each event to the web view). Events published while nobody collects are dropped.
 */
class JsEventBridge(
    private val scope: CoroutineScope,
    private val remoteSource: RemoteSource,
) : JsEventPublisher, ModuleListener {

    private val _events = MutableSharedFlow<JsEvent>()

    override val events: SharedFlow<JsEvent> = _events.asSharedFlow()

    override fun publish(event: JsEvent) {
        scope.launch { _events.emit(event) }
    }
}
