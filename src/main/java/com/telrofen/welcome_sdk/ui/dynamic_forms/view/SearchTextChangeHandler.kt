/*
 * Forwards each new search text to onSelect together with uiState.id. Empty text is forwarded
 * unchanged.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

internal class SearchTextChangeHandler(
    private val onSelect: (String, String) -> Unit,
    private val uiState: FormsCountrySelectorUiState
) : (String) -> Unit {
    override fun invoke(text: String) {
        onSelect(uiState.id, text)
    }
}
