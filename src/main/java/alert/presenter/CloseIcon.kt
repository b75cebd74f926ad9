/*
 * Close-icon action state that runs its callback when clicked.
 */
package alert.presenter

data class CloseIcon(val onClick: () -> Unit) : ActionState()
