/*
 * Text-label action state that runs its callback when clicked.
 */
package alert.presenter

data class Text(val text: String, val onClick: () -> Unit) : ActionState()
