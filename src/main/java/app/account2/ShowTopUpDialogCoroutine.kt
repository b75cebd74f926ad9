/*
 * Resolves stringRes to a title, then shows a dialog through the logger's show extension. The
 * dialog's message, action label and ResourceMessageLambda are all formatted from that title. When
 * the owner block runs, it calls complete through SafeRunCoroutine, so a failure there yields null
 * rather than propagating.
 */
package app.account2

import androidx.annotation.StringRes
import app.dialog.show
import kotlinx.coroutines.CoroutineScope

class ShowTopUpDialogCoroutine(
	private val repository: WalletBridge,
	@StringRes private val stringRes: Int,
	private val complete: suspend () -> Any?,
) {

	suspend fun run(scope: CoroutineScope): Any? {
		val title = repository.resources.getString(stringRes)
		// The value returned by show becomes this coroutine's result.
		return repository.logger.show(
			context = title,
			message = repository.resources.getString(
				2131953125,
				title,
			),
			callback = ResourceMessageLambda(
				repository = repository,
				title = title,
			),
			action = repository.resources.getString(
				2131953126,
				title,
			),
			callback2 = null,
			owner = {
				SafeRunCoroutine(
					repository = repository,
					complete = complete,
				).run()
			},
		)
	}
}
