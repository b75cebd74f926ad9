/*
 * Builds typed telemetry events (IndexedFunction) from a CoroutineContext2 and holds per-session
 * state. createEvent reads RUM identifiers from the context's "rum" property via parseRumContext
 * and copies the caller's attributes into the event. It resolves the event source and packs device
 * and process details from context.environment. The instance keeps a set of session ids and an
 * event counter, and onSessionEnded resets both. createEvent is a companion function that uses the
 * mapper only to reach sdkCore's internal logger.
 */
package analytics.logging

import core.SdkCore
import syvotro.RumContext
import events.EventSink
import io.sentry.o1_2
import logger.LogLevel2
import logger.LogSource
import logging.InternalLogging
import app.analytics.sampling.SampleRateGate
import sdk.CoroutineContext2
import telemetry.ActionInfo
import telemetry.ApplicationInfo
import telemetry.CollectSessionFlow
import telemetry.Context2
import telemetry.DeviceInfo
import telemetry.IndexedFunction
import telemetry.ProcessInfo
import telemetry.RumSource
import telemetry.SessionInfo
import telemetry.ViewInfo

/**
 * Maps SDK contexts into typed [IndexedFunction] telemetry events.
 */
internal class RumEventMapper(
    private val sdkCore: SdkCore,
    private val eventSampler: SampleRateGate,
    private val configurationExtraSampler: SampleRateGate,
    private val sessionEndedMetricDispatcher:
        o1_2
) : EventSink {

    /**
     * Per-session cap, taken from the companion constant (100).
     */
    private val maxEventsPerSession: Int = MAX_TELEMETRY_EVENTS_PER_SESSION

    /**
     * Cleared together with [eventCount] when a session ends.
     */
    private val seenSessionIds = LinkedHashSet<String>()
    /**
     * Starts at 0 and goes back to 0 on every onSessionEnded call.
     */
    private var eventCount = 0

    /**
     * Resets the state the same way whichever session ended and whether or not it timed out.
     */
    override fun onSessionEnded(sessionId: String, wasTimedOut: Boolean) {
        seenSessionIds.clear()
        eventCount = 0
    }

    companion object {
        private const val MAX_TELEMETRY_EVENTS_PER_SESSION = 100

        @Suppress("ReturnCount", "LongMethod")
        fun createEvent(
            mapper: RumEventMapper,
            context: CoroutineContext2,
            timestamp: Long,
            name: String,
            attributes: Map<String, Any?>?
        ): IndexedFunction {
            val rum = parseRumContext(context)
            // The event gets its own mutable copy of the attributes.
            val attrs: MutableMap<String, Any?> = attributes?.toMutableMap() ?: mutableMapOf()
            val collectFlow = CollectSessionFlow()

            val source = context.source
            val internalLogger =
                mapper.sdkCore
                    .internalLogger

            // If RumSource.fromValue throws NoSuchElementException for the source string, the raw
            // string is logged at ERROR level under LogSource.USER and the parsed result is null.
            val parsedSource: RumSource? = try { RumSource.fromValue(source) } catch (e: NoSuchElementException) { InternalLogging.log(internalLogger, LogLevel2.ERROR, LogSource.USER, { source }, e, false); null }
            // An unrecognised or failed source falls back to ANDROID rather than dropping the
            // event.
            val rumSource = parsedSource ?: RumSource.ANDROID
            val packageName = context.packageName
            // ViewInfo and ActionInfo are present only when the RUM context carries a view or
            // action id, and the argument after them is always null.
            return IndexedFunction(
                collectFlow,
                timestamp,
                "dd-sdk-android",
                rumSource,
                packageName,
                ApplicationInfo(rum.applicationId),
                SessionInfo(rum.sessionId),
                rum.viewId?.let { ViewInfo(it) },
                rum.actionId?.let { ActionInfo(it) },
                null,
                Context2(
                    DeviceInfo(context.environment.osName, context.environment.osVersion, context.environment.deviceModel),
                    ProcessInfo(context.environment.serviceName, context.environment.version, context.environment.buildId),
                    name,
                    attrs
                )
            )
        }

        internal fun parseRumContext(context: CoroutineContext2): RumContext {
            // A missing "rum" property becomes an empty map for RumContext.parse, but a present
            // non-map value makes this cast throw ClassCastException.
            @Suppress("UNCHECKED_CAST")
            val rumMap = context.properties["rum"] as Map<String, Any?>?

            val map = rumMap ?: emptyMap<String, Any?>()
            return RumContext.parse(map)
        }
    }
}
