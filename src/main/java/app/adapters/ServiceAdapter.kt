package app.adapters

import analytics.event.EventTracker
import ioc.CoreIoC
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * What DatadogLogger sends its events with: the scope each log runs in, the locator it resolves
 * the current core config from on every call, and [state], the Datadog wrapper that the logger
 * sets once the SDK is set up (null until then, and log() then does nothing).
 *
 * log.Logger2 builds it with its JSON writer instead ([jsonProvider]) and sends its core events to
 * [coreLogger].
 */
class ServiceAdapter(
    val scope: CoroutineScope,
    val coreIoC: CoreIoC,
) {
    var state: Any? = null

    /** How Logger2's payload maps become JSON text; set by the (coreIoC, jsonProvider) constructor. */
    lateinit var jsonProvider: (Map<String, Any?>) -> String
        private set

    /**
     * The core logger: the app's event tracker (the core events plug-in's events.EventBus), looked
     * up on first use; null when none is registered, and the event is then dropped.
     */
    val coreLogger: Lazy<EventTracker?> = lazy { coreIoC.get(EventTracker::class.java) }

    /** Logger2's adapter; nothing is launched in its scope. */
    constructor(coreIoC: CoreIoC, jsonProvider: (Map<String, Any?>) -> String) :
        this(CoroutineScope(Dispatchers.Default), coreIoC) {
        this.jsonProvider = jsonProvider
    }
}
