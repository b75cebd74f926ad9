package com.cylanix.libs.geolocationsdk.logging

/**
 * Records the steps and failures of a geolocation flow, with attributes built only when the
 * entry is logged.
 */
interface ILogHandler {
    fun log(event: InfoEvent, flowIdentifier: FlowIdentifier, attributes: (() -> Map<String, Any?>)? = null)
    fun log(event: DetailedInfoEvent, flowIdentifier: FlowIdentifier, attributes: (() -> Map<String, Any?>)? = null)
    fun log(event: ErrorEvent, flowIdentifier: FlowIdentifier, attributes: (() -> Map<String, Any?>)? = null)
}
