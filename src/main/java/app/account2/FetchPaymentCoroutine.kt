package app.account2

class FetchPaymentCoroutine(
	private val repository: WalletBridge,
) {

	suspend fun run(): Any? {
		// Returns the balance fetcher's (RemoteConfigFetcher) result untyped, and its failures reach the caller.
		return repository.getBalanceUseCase.fetch()
	}
}
