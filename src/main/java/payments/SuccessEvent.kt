/*
 * Success event whose data map PaymentFlow turns into JSON text.
 */
package payments

data class SuccessEvent(val data: Map<*, *>?) : AnalyticsEvent() {
    override fun toString(): String = "Success(data=$data)"
}
