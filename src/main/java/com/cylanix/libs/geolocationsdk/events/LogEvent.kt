package com.cylanix.libs.geolocationsdk.events

/**
 * A log line for the SDK's log handler: a name and its attributes.
 */
data class LogEvent(val name: String, val attributes: Map<String, Any?> = emptyMap())
