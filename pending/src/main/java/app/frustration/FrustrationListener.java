package app.frustration;

import app.core2.WebHosts;

import java.util.ArrayList;

import listeners.BaseListener;

import metric.MetricResult;

/**
 * Callbacks for frustration tracking; reportError takes an untyped ArrayList of details.
 */
public interface FrustrationListener extends BaseListener {
    void reportAction(String action, WebHosts webHosts);

    void handleResult(MetricResult metricResult);

    void logDelay(long delay, String message);

    void reset();

    void reportFailure(String message, WebHosts webHosts);

    void reportError(String message, Throwable throwable, ArrayList details);
}
