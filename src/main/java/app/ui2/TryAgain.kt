/*
 * A BottomAction with a click handler, which BottomActionBar renders as the continue button.
 */
package app.ui2

data class TryAgain(val onClick: () -> Unit) : BottomAction
