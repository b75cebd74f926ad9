package com.cylanix.libs.geolocationsdk.logging

import com.cylanix.libs.geolocationsdk.store.ICallbackStore

/**
 * The SDK's log handler (ILogHandler, which the manual flow logs its steps to): each entry goes to
 * the app's callback as a log event under the event's name, with the flow's id and the entry's
 * attributes (built only when the entry is logged; null values are left out).
 */
class LogHandler(private val callbackStore: ICallbackStore) : ILogHandler {
    override fun log(event: InfoEvent, flowIdentifier: FlowIdentifier, attributes: (() -> Map<String, Any?>)?) =
        send(event.name, flowIdentifier, attributes)

    override fun log(event: DetailedInfoEvent, flowIdentifier: FlowIdentifier, attributes: (() -> Map<String, Any?>)?) =
        send(event.name, flowIdentifier, attributes)

    override fun log(event: ErrorEvent, flowIdentifier: FlowIdentifier, attributes: (() -> Map<String, Any?>)?) =
        send(event.name, flowIdentifier, attributes)

    private fun send(name: String, flowIdentifier: FlowIdentifier, attributes: (() -> Map<String, Any?>)?) {
        val callback = callbackStore.getCallback() ?: return
        val properties = mutableMapOf<String, Any>("id" to flowIdentifier.flowUUID)
        attributes?.invoke()?.forEach { (key, value) -> if (value != null) properties[key] = value }
        callback.logEvent(name, properties)
    }
}
