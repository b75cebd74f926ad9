package app.actions

/**
 * The no-argument alert actions chosen by [kind]:
 * - 23: the decline button of the app-settings alert (account.login.WebViewMessageRouter kind 6).
 *   Declining opens nothing; the alert's click dispatcher closes the dialog after the action.
 */
class DeclineAction(private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            23 -> Unit
            else -> throw IllegalArgumentException("No action $kind")
        }
    }
}
