package app.modal2

import alert.presenter.ActionState
import alert.presenter.Text

/**
 * The text button that closes a modal (the payment page's "back to app" or "view balance"): a
 * toolbar [Text] action, so ToolbarFragment shows it as its text button and runs [onTap] on click.
 */
fun ModalDismissAction(label: String, onTap: () -> Unit): ActionState = Text(label, onTap)
