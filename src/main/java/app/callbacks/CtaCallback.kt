package app.callbacks

/**
 * The action of an alert button that only closes the alert, the body chosen by [kind]. Kind 17
 * (app.screens.ActionHandler) is the cancel button of a menu item's pre-alert: the alert closes
 * itself and nothing else runs.
 */
class CtaCallback(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            17 -> Unit
            else -> throw IllegalArgumentException("No callback for kind $kind")
        }
    }
}
