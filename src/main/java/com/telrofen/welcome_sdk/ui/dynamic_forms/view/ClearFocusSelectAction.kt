/*
 * Reports the selector's id through onSelect and then clears focus. ClearButtonContent builds this
 * action and hands it to b.c.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.ui.focus.FocusManager
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

internal class ClearFocusSelectAction(
    private val onSelect: (String) -> Unit,
    private val uiState: FormsCountrySelectorUiState,
    private val focusManager: FocusManager
) : () -> Unit {
    override fun invoke() {
        onSelect(uiState.id)
        focusManager.clearFocus()
    }
}
