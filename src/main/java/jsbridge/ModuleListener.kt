package jsbridge

import kotlinx.coroutines.flow.Flow

/**
 * The page's side of the event bus: the web view model collects [events] and hands each one to
 * the web view ([JsEventBridge] is the one Koin gives).
 */
interface ModuleListener {
    val events: Flow<JsEvent>
}
