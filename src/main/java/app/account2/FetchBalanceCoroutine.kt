package app.account2

class FetchBalanceCoroutine(
	private val repository: WalletBridge,
) {

	suspend fun run(): Any? {
		// Delegates to the free-bets fetcher (IdentitiesFetcher) and returns its result untyped.
		return repository.getFreeBetsUseCase.fetch()
	}
}
