/*
 * Callback that receives a Datadog FeatureSdkCore along with a TelemetryType.
 */
package app.telemetry.events;

import com.datadog.android.api.feature.FeatureSdkCore;

public interface TelemetryListener {
    void onEvent(FeatureSdkCore event, TelemetryType telemetryType);
}
