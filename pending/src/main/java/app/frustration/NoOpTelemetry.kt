/*
 * Implements FrustrationListener as a listener that drops every report and record call. It keeps
 * no state, so calls may come in any order and reset has nothing to clear. Its only results are an
 * empty attribute map and a null span.
 */
package app.frustration

import android.app.Activity
import events.SupportSheetEvent
import metric.MetricEvent
import telemetry.FrustrationSpan
import telemetry.TelemetrySource
import telemetry.TelemetryType

class NoOpTelemetry : FrustrationListener {
    /**
     * A new empty map is returned on each read, so callers always see no attributes.
     */
    override val attributes: Map<String, Any>
        get() = emptyMap()

    override fun reportAction(viewId: String, event: SupportSheetEvent) {}

    override fun reportFailure(viewId: String, event: SupportSheetEvent) {}

    override fun reportError(message: String, throwable: Throwable, threads: kotlin.collections.ArrayList<Thread>) {}

    override fun reportLog(message: String, source: TelemetrySource, throwable: Throwable?, attributes: Map<String, Any>) {}

    override fun reportActivity(key: Activity, name: String, attributes: MutableMap<String, Any?>) {}

    override fun reportScroll(attributes: LinkedHashMap<String, Any?>) {}

    override fun reportMessage(message: String, details: String?, attributes: Map<String, Any?>) {}

    override fun reportTyped(type: TelemetryType, name: String, attributes: Map<String, Any?>) {}

    override fun logDelay(delay: Long, target: String) {}

    /**
     * No span is ever created, so callers must handle null rather than expect a span to end.
     */
    override fun startSpan(): FrustrationSpan? {
        return null
    }

    override fun handleResult(telemetryEvent: MetricEvent) {}

    override fun reset() {}

    override fun recordType(type: TelemetryType, attributes: LinkedHashMap<String, Any?>) {}

    override fun recordKeyed(key: Any, attributes: MutableMap<String, Any?>) {}
}
