/*
 * Turns wallet and payment events into debug log entries. Route and provider-status calls build a
 * Spec or a formatted string from string resources, and logSpec resolves a Spec into a message.
 * log then timestamps the entry, writes it as JSON to the console when console output is on, and
 * sends metric entries to the SDK log sink when one is set. Every call made within this class
 * passes isMetric as false.
 */
package app.coroutines

import analytics.event.LogEvent2
import analytics.event.LogLevel2
import app.account2.DestinationRoute
import app.account2.TopUpFundsRoute
import app.adapters.TextRenderer
import app.deeplink2.PaymentProvider
import app.dispatch.MultiActionFunction
import app.telemetry.SdkHelper
import ioc.CoreIoC
import lambdas.ProviderLambda
import app.resources.ResourceProvider
import Af.GeometryUtils

class WalletEventLogger(
    coreIoC: CoreIoC,
    private val resources: ResourceProvider,
) {
    /**
     * The SDK helper and the console share this one JSON function, so both serialize entries the
     * same way.
     */
    private val jsonProvider = MultiActionFunction(15)
    private val nowIsoUtc = ProviderLambda(1)
    private val core = SdkHelper(coreIoC, jsonProvider)
    private val console = JsonConsole(jsonProvider)
    private val consoleEnabled = ProviderLambda(2)

    /**
     * Builds the final message from a Spec and logs it under the Spec's event name as a non-metric
     * entry.
     */
    fun logSpec(
        spec: Spec,
    ) {
        val eventName = spec . eventName
        val resId = spec . resId
        val args0 = spec . args
            . toTypedArray()

        // Only do resource lookup pass if needed
        val args1 = if ( args0 . any { it is Int } ) {
            args0 . map { a ->
                when ( a ) {
                    is Int -> {
                        // Only Int arguments are looked up as string resource ids, and if a lookup
                        // returns null the Int itself stays. Float, String and other values pass
                        // through unchanged.
                        resources
                            . getString(a)
                            ?: a
                    }
                    else -> a
                }
            } . toTypedArray()
        } else {
            // With no Int argument the original array is reused, so no copy is made.
            args0
        }

        // Resolve message from the spec's resource
        val message = resources . getString(resId, *args1)
        log ( eventName, message, false )
    }

    /**
     * Builds a DebugEvent and sends it to the console, the SDK sink, both or neither, each one
     * chosen on its own.
     */
    fun log(
        name: String,
        message: String?,
        isMetric: Boolean,
    ) {
        // The provider's result is cast to String, so any other value throws ClassCastException
        // before anything is written.
        val timestamp = nowIsoUtc . invoke() as String

        val debugEvent = DebugEvent (
            name = name,
            message = message,
            timestamp = timestamp,
        )

        if ( consoleEnabled . invoke() as Boolean ) {
            // The name sits at the top level, and message and timestamp are nested under payload,
            // with a fixed tag and the DEBUG level.
            console . out
                . invoke (
                    console . jsonProvider . invoke (
                        mapOf (
                            "name" to debugEvent . name,
                            "vendorTag" to "UMLog",
                            "logLevel" to "DEBUG",
                            "payload" to mapOf (
                                "message" to debugEvent . message,
                                "timestamp" to debugEvent . timestamp,
                            ),
                        )
                    )
                )
        }

        if ( isMetric ) {
            // This payload holds only message and timestamp, and the name goes as LogEvent2's
            // first argument.
            val payload = core . jsonProvider . invoke (
                mapOf (
                    "message" to debugEvent . message,
                    "timestamp" to debugEvent . timestamp,
                )
            ) as String
            val sink = core . logSink
            // With no sink set, a metric entry is dropped without an error.
            if ( sink != null ) {
                sink . log (
                    LogEvent2 (
                        debugEvent . name,
                        payload,
                        "UMLog",
                        LogLevel2 . DEBUG,
                        false,
                    )
                )
            }
        }
    }

    fun logStatus(
        type: PaymentProvider,
        status: GeometryUtils,
    ) {
        val key = type . eventName

        // The provider's event name is both the log name and the first format argument, and the
        // status text is the second.
        val formatted = resources . getString (
            2131953143,
            key,
            when (status) {
                // The three SentinelType values are matched by equality and Failed by type. Any
                // other status throws NoWhenBranchMatchedException, and nothing is logged for it.
                SentinelType.pending -> resources . getString(2131953149)
                SentinelType.completed -> resources . getString(2131953145)
                SentinelType.cancelled -> resources . getString(2131953144)
                is Failed -> resources . getString(
                    2131953146,
                    status . error,
                )
                else -> throw NoWhenBranchMatchedException()
            },
        )

        log ( key, formatted, false )
    }

    /** A provider's status as [logStatus] writes it. */
    fun log(
        type: PaymentProvider,
        status: GeometryUtils,
    ) = logStatus(type, status)

    /** A provider's failure as [logStatus] writes it. */
    fun trackError(
        type: PaymentProvider,
        status: Failed,
    ) = logStatus(type, status)

    /** One of a provider's [SentinelType] states as [logStatus] writes it. */
    fun logSentinel(
        type: PaymentProvider,
        status: SentinelType,
    ) = logStatus(type, status)

    fun logPageValue(
        page: DestinationRoute,
        value: Any?,
    ) {
        // Only TopUpFundsRoute looks at the value. A Float and a String each get their own
        // resource, and anything else, null included, uses the String resource with "Unknown".
        // Other routes take their Spec from TextRenderer.specFor.
        val spec = when ( page ) {
            is TopUpFundsRoute -> {
                when ( value ) {
                    is Float -> {
                        Spec (
                            "TopUpFunds",
                            2131953141,
                            listOf(value),
                        )
                    }
                    is String -> {
                        Spec (
                            "TopUpFunds",
                            2131953139,
                            listOf(value),
                        )
                    }
                    else -> {
                        Spec (
                            "TopUpFunds",
                            2131953139,
                            listOf("Unknown"),
                        )
                    }
                }
            }
            else -> {
                TextRenderer . specFor (
                    page,
                    2131953137,
                )
            }
        }
        logSpec ( spec )
    }

    /** The opening of [page] as [logPage] writes it. */
    fun logFundsRange(
        page: DestinationRoute,
    ) = logPage(page)

    /** The value that [page] reported back, as [logPageValue] writes it. */
    fun log(
        page: DestinationRoute,
        value: Any?,
    ) = logPageValue(page, value)

    fun logPage(
        page: DestinationRoute,
    ) {
        val spec = when ( page ) {
            is TopUpFundsRoute -> {
                // The top-up amount and the required balance become two format arguments, and any
                // Int among them goes through logSpec's resource lookup.
                Spec (
                    "TopUpFunds",
                    2131953140,
                    listOf (
                        page . topUpAmount,
                        page . balanceRequired,
                    ),
                )
            }
            else -> {
                TextRenderer . specFor (
                    page,
                    2131953138,
                )
            }
        }
        logSpec ( spec )
    }
}
