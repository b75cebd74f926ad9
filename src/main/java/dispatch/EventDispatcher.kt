package dispatch

import kotlinx.coroutines.flow.MutableSharedFlow
import pxapi.ModuleEvent

/**
 * The stream that the bot-protection module's events are emitted to.
 */
typealias EventDispatcher = MutableSharedFlow<ModuleEvent>
