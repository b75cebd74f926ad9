package app.braze

import account.hub.MenuItemState
import app.modal2.ModalViewModel2
import app.session4.AccountMenuViewModel
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Callbacks with two captured values, the body chosen by [kind]. Kind 9 (ScreenLauncher) is a
 * presented screen's dismiss callback: first is the caller's onDismiss (may be null), second the
 * shared ref to the screen's modal, which no longer stands once it is dismissed. Kind 21
 * (app.screens.ActionHandler) confirms a menu item's pre-alert: first is the account menu's view
 * model, second the item, whose action it runs on the view model's scope.
 */
class CallbackRequest(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            9 -> {
                (second as Ref.ObjectRef<ModalViewModel2?>).element = null
                (first as (() -> Unit)?)?.invoke()
            }
            21 -> {
                val presenter = first as AccountMenuViewModel
                val menuItem = second as MenuItemState
                presenter.coroutineScope.launch { presenter.onMenuAction(menuItem.action) }
            }
            else -> throw IllegalArgumentException("No callback for kind $kind")
        }
    }
}
