/*
 * Answers whether an observed MutableState currently holds the loaded variant: kind 0 checks for
 * IconLoaded, and any other kind checks for BalancesLoaded.
 */
package app.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import account.hub.BalanceUiState
import account.hub.BalancesLoaded
import account.hub.IconLoaded
import account.hub.IconState

internal class StateTypeCheck(state: MutableState<*>, private val kind: Int) : (Any?) -> Boolean {
    private val state: State<*> = state

    // Checks the type of the observed state's current value, not of the argument.
    override fun invoke(value: Any?): Boolean =
        when (kind) {
            0 -> {
                // The argument is only cast, so a value of the wrong type throws
                // ClassCastException even though the result never depends on it.
                value as IconState
                state.value is IconLoaded
            }

            else -> {
                value as BalanceUiState
                state.value is BalancesLoaded
            }
        }
}
