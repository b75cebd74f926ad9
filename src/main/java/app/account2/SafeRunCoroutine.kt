package app.account2

import kotlin.coroutines.cancellation.CancellationException

class SafeRunCoroutine(
	private val repository: WalletBridge,
	private val complete: suspend () -> Any?,
) {

	// Failures are swallowed and reported as null.
	suspend fun run(): Any? {
		// runCatching also catches CancellationException; it is rethrown so cancellation inside
		// complete still propagates.
		return runCatching { complete() }.onFailure { if (it is CancellationException) throw it }.getOrNull()
	}
}
