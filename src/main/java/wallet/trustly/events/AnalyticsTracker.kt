package wallet.trustly.events

import payments.AnalyticsEvent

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
}
