package events

import com.google.gson.Gson
import ioc.CoreIoC
import kotlinx.coroutines.CoroutineScope

/**
 * Publishes the app's events: takes the core's registry, the JSON writer and the scope the events
 * are sent on.
 */
class EventPublisher(
    private val coreIoC: CoreIoC,
    private val json: Gson,
    private val scope: CoroutineScope
)
