/*
 * Declares the bridge capabilities the payment web view handles, each with a topic, its method
 * names and a version. The matches extension lets CapabilityDispatcher route an incoming message
 * by topic and method.
 */
package app.payment.webflow

object Capabilities {
    val internalNavigation = CapabilityInfo(
        version = 1,
        topic = "internal-navigation",
        methods = setOf("post"),
    )

    val flowComplete = CapabilityInfo(
        version = 1,
        topic = "flow-complete",
        methods = setOf("complete"),
    )

    val topUpComplete = CapabilityInfo(
        version = 1,
        topic = "topup-complete",
        methods = setOf("topUpComplete"),
    )

    val payment = CapabilityInfo(
        version = 2,
        topic = "payment",
        methods = setOf("payment/PAY_WITH_MY_BANK_ACH", "payment/INTERCHECKS_ACH"),
    )

    val appSchema = CapabilityInfo(
        version = 1,
        topic = "app-schema",
        methods = setOf("getAppSchema"),
    )

    /**
     * Both must agree, so a known method sent under another topic does not match.
     */
    fun CapabilityInfo.matches(topic: String, method: String): Boolean =
        this.topic == topic && method in this.methods
}
