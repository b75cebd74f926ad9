/*
 * Pairs a no-argument action with a function that maps a URL.
 */
package app.account2

data class PaymentType(
	val defaultAction: () -> Any?,
	val fullUrl: (String) -> Any?,
)
