/*
 * Reports the end of a Trustly flow to AnalyticsTracker's listener and then finishes the
 * LightboxActivity. The constructor's type, not the res argument, decides which outcome is sent.
 */
package wallet.trustly.events

import app.coroutines.SentinelType
import app.deeplink2.FailureReason
import app.deeplink2.PaymentProvider
import com.cylanix.core.libs.wallet.trustly.LightboxActivity
import payments.ErrorEvent2 as ErrorEvent
import payments.SuccessEvent

class TrustlyResultHandler(
    private val activity: LightboxActivity,
    private val type: Int
) {

    fun onTrustlyResult(res: Any?, data: HashMap<String, String>?) {
        // type 0 reports a successful flow, any other value a cancelled one
        when (type) {
            0 -> {
                // The listener is optional; when none is set, the activity is only finished.
                AnalyticsTracker.eventListener?.onEvent(SuccessEvent(data))
                activity.finish()
            }

            else -> {
                // The cancel path also logs a pending sentinel for Trustly before sending the
                // cancelled error event.
                activity.errorReporter.logSentinel(
                    PaymentProvider.TRUSTLY,
                    SentinelType.pending
                )
                AnalyticsTracker.eventListener?.onEvent(
                    ErrorEvent(
                        FailureReason.CANCELLED,
                        "Trustly flow cancelled"
                    )
                )
                activity.finish()
            }
        }
    }
}
