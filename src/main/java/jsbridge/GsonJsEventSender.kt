package jsbridge

import com.google.gson.Gson

/**
 * Turns the payload into JSON with [gson] and publishes it, under the event's name, on the bus
 * that the web view listens to.
 */
class GsonJsEventSender(
    private val publisher: JsEventPublisher,
    private val gson: Gson,
) : JsEventSender {

    override fun send(name: String, payload: Any?) {
        publisher.publish(JsEvent(name, payload?.let { gson.toJson(it) }))
    }
}
