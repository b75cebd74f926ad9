/*
 * The two telemetry kinds, RUM and LOGS, that are passed to TelemetryListener.onEvent.
 */
package app.telemetry.events;

public enum TelemetryType {
    RUM,
    LOGS;
}
