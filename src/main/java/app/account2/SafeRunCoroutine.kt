package app.account2

class SafeRunCoroutine(
	private val repository: WalletBridge,
	private val complete: suspend () -> Any?,
) {

	// Failures are swallowed and reported as null.
	suspend fun run(): Any? {
		// runCatching also catches CancellationException, so cancellation inside complete becomes
		// null too.
		return runCatching { complete() }.getOrNull()
	}
}
