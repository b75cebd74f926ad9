/*
 * Logs the destination, shows it through the wallet presenter with a DestinationClickHandler of
 * kind 0 that holds a fresh deferred, and returns whatever value that handler later completes the
 * deferred with.
 */
package app.account2

import app.domain.AppDomain as AppDomain2
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

internal class LoadPaymentCoroutine(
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
				0,
			),
		)
		// Suspends until the handler completes the deferred, or until the calling coroutine is
		// cancelled.
		return deferred.await()
	}
}
