/*
 * Sends a destination string to repository.handleUrl. Strings containing "topUpAmount" get a
 * PaymentType built from their query parameters, and any other string uses balanceSource.
 */
package app.account2

import kotlinx.coroutines.CoroutineScope

class ParseTopUpCoroutine(
	private val repository: WalletBridge,
	private val destination: String,
) {

	suspend fun run(scope: CoroutineScope): Boolean {
		// This is a substring match on the whole string, so the key appearing anywhere in it
		// selects this branch.
		if (destination.contains("topUpAmount")) {
			val uri = repository.uriProvider(destination) as android.net.Uri
			val parsed = uri.queryParameterNames.associateWith { uri.getQueryParameter(it) }
			// A missing or non-numeric parameter becomes 0.0f, so "?topUpAmount=abc" yields 0.0f.
			val topUpAmountInCents = parsed["topUpAmount"]?.toFloatOrNull() ?: 0.0f
			val balanceRequiredAmount = parsed["balanceRequired"]?.toFloatOrNull() ?: 0.0f
			val result = PaymentType(
				defaultAction = TopUpLaunchAction(
					repository,
					topUpAmountInCents,
					balanceRequiredAmount,
				),
				fullUrl = { url -> url },
			)
			return repository.handleUrl(destination, result)
		}
		return repository.handleUrl(destination, repository.balanceSource)
	}
}
