/*
 * Alert button: label, click action and a destructive flag.
 */
package alert.presenter

data class ModalPresenterAlertCta(val text: String, val action: () -> Unit, val destructive: Boolean) {
    /**
     * Action comes last here, so callers can pass it as a trailing lambda.
     */
    constructor(text: String, destructive: Boolean, action: () -> Unit) : this(text, action, destructive)
}
