package app.deeplink2

/**
 * The payment providers of the web payment flow. [apiValue] is the payment type that the deep link
 * carries (the payment method's key without "payment/"), [eventName] names the provider in wallet
 * logs, and [propagatesErrors] says whether a failed flow is answered to the page that asked for it.
 */
enum class PaymentProvider(
    val apiValue: String,
    val eventName: String,
    val propagatesErrors: Boolean,
) {
    TRUSTLY("PAY_WITH_MY_BANK_ACH", "Trustly", true),
    INTERCHECKS("INTERCHECKS_ACH", "Interchecks", true),
    INTERAC("INTERAC", "Interac", false),
}
