/*
 * Extends RumMonitor with callbacks for reporting actions and failures tied to a WebHosts value,
 * errors with a throwable and a detail list, telemetry results, delays and a reset.
 */
package app.frustration;

import app.core2.WebHosts;

import java.util.ArrayList;

import com.datadog.android.rum.RumMonitor;

import com.datadog.android.internal.telemetry.InternalTelemetryEvent;

public interface FrustrationListener extends RumMonitor {
    void reportAction(String action, WebHosts webHosts);

    void handleResult(InternalTelemetryEvent metricResult);

    void logDelay(long delay, String message);

    void reset();

    void reportFailure(String message, WebHosts webHosts);

    void reportError(String message, Throwable throwable, ArrayList details);
}
