package app.telemetry.events;

import sink.EventSink;

/**
 * Receives each event together with its telemetry kind.
 */
public interface TelemetryListener {
    void onEvent(EventSink event, TelemetryType telemetryType);
}
