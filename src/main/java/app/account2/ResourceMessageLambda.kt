/*
 * Ignores its argument and formats a fixed string resource with the stored title.
 */
package app.account2

class ResourceMessageLambda(
	private val repository: WalletBridge,
	private val title: String,
) : (Any?) -> String {

	override fun invoke(value: Any?): String {
		return repository.resources.getString(2131953127, title)
	}
}
