package wallet.trustly.events

import app.deeplink2.FailureReason
import payments.AnalyticsEvent
import payments.ErrorEvent2
import payments.SuccessEvent

/**
 * Where the Trustly lightbox reports how its flow ended. The payment flow that waits for the result
 * sets [eventListener]; with none set, results are dropped.
 */
object AnalyticsTracker {

    fun interface EventListener {
        fun onEvent(event: AnalyticsEvent)
    }

    @Volatile
    var eventListener: EventListener? = null

    /**
     * The Trustly flow that waits for the bank to send the user back to the app, or null when none
     * does; the trustly-callback deep link (ThemeLambda kind 17) finishes it through its [Flow.events].
     */
    @Volatile
    var instance: Flow? = null

    class Flow {
        /** The flow's data (first) while its result is still to be sent, else null. */
        @Volatile
        var pending: Pair<Map<String, String>?, Any?>? = null

        val events: Events = Events
    }

    object Events {
        /**
         * Hands a flow's end to [eventListener]: a success with [data], or, when [success] is
         * false, a cancellation as the lightbox reports one (TrustlyResultHandler).
         */
        fun send(data: Map<*, *>?, success: Boolean) {
            eventListener?.onEvent(
                if (success) SuccessEvent(data) else ErrorEvent2(FailureReason.CANCELLED, "Trustly flow cancelled")
            )
        }
    }
}
