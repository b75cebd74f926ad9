/*
 * Passes the destination to repository.handleUrl together with the bridge's freeBetsSource, and
 * returns handleUrl's Boolean result.
 */
package app.account2

import kotlinx.coroutines.CoroutineScope

class ProcessPaymentCoroutine(
	private val repository: WalletBridge,
	private val destination: String,
) {

	suspend fun run(scope: CoroutineScope): Boolean {
		val handlePaymentAction = repository.freeBetsSource
		return repository.handleUrl(
			destination,
			handlePaymentAction,
		)
	}
}
