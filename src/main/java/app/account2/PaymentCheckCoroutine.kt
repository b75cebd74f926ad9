/*
 * Works like LoadPaymentCoroutine, but passes kind 1 to the DestinationClickHandler. It logs the
 * destination, shows it, and awaits the value the handler completes.
 */
package app.account2

import app.domain.AppDomain as AppDomain2
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

class PaymentCheckCoroutine(
	private val repository: WalletBridge,
	private val destination: DestinationRoute,
	private val options: AppDomain2,
) {

	suspend fun run(scope: CoroutineScope): Any? {
		val deferred = CompletableDeferred<Any?>()
		repository.logger.logFundsRange(destination)
		repository.walletPresenter.show(
			presentationConfig = options,
			page = destination,
			onResult = DestinationClickHandler(
				repository,
				destination,
				deferred,
				1,
			),
		)
		// Suspends until the handler completes the deferred or the caller is cancelled.
		return deferred.await()
	}
}
