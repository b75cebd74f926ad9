/*
 * Turns a destination string into a Deferred result, with the action code choosing the work. Codes
 * 0 and 4, and any other value, start async work on the bridge's coroutineScope. Codes 1–3 call
 * the bridge immediately with the app domain and wrap the result in an already-completed deferred.
 */
package app.account2

import app.account2.RefundsInterchecksRoute as WithdrawMoneyCoroutine
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class PaymentActionHandler(
	private val repository: WalletBridge,
	// Selects which of the bridge's payment actions this handler runs.
	private val action: Int,
) : (String) -> Deferred<Any?> {

	override fun invoke(destination: String): Deferred<Any?> {

		return when (action) {
			0 -> repository.coroutineScope.async {
				// Code 0 hands only the destination to WithdrawMoneyCoroutine; the other arguments
				// are null.
				WithdrawMoneyCoroutine(destination, null).invoke(this, null)
			}
			1 -> {
				// Reads the first buffered config on the caller's thread; when none is buffered, a
				// null domain is passed on.
				val appConfig = repository.coreConfig().firstBufferedValue()
				val result = repository.requestBalance(appConfig?.appDomain)
				CompletableDeferred<Any?>(result)
			}
			2 -> {
				val appConfig = repository.coreConfig().firstBufferedValue()
				val result = repository.requestFreeBets(appConfig?.appDomain)
				CompletableDeferred<Any?>(result)
			}
			3 -> {
				val appConfig = repository.coreConfig().firstBufferedValue()
				val result = repository.requestRefresh(appConfig?.appDomain)
				CompletableDeferred<Any?>(result)
			}
			4 -> repository.coroutineScope.async {
				ParseTopUpCoroutine(
					repository = repository,
					destination = destination,
				).run(this)
			}
			else -> repository.coroutineScope.async {
				// Any code outside 0–4, such as 7, falls through to this branch.
				ProcessPaymentCoroutine(
					repository = repository,
					destination = destination,
				).run(this)
			}
		}
	}

}
