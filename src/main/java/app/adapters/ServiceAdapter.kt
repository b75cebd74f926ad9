package app.adapters

import ioc.CoreIoC
import kotlinx.coroutines.CoroutineScope

/**
 * What DatadogLogger sends its events with: the scope each log runs in, the locator it resolves
 * the current core config from on every call, and [state], the Datadog wrapper that the logger
 * sets once the SDK is set up (null until then, and log() then does nothing).
 */
class ServiceAdapter(
    val scope: CoroutineScope,
    val coreIoC: CoreIoC,
) {
    var state: Any? = null
}
