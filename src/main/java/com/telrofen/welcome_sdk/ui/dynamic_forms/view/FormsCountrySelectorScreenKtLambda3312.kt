/*
 * Handles a picked country by passing it, together with uiState.id, to onCountrySelected and then
 * clearing focus through focusManager.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.ui.focus.FocusManager
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

internal class FormsCountrySelectorScreenKtLambda3312(private val onCountrySelected: Function2<String, FormsCountrySelectorUiState.CountryUiState, Unit>, private val uiState: FormsCountrySelectorUiState, private val focusManager: FocusManager) : Function1<FormsCountrySelectorUiState.CountryUiState, Unit> {
    override fun invoke(country: FormsCountrySelectorUiState.CountryUiState) {
        onCountrySelected(uiState.id, country)
        // Focus is cleared only after the callback returns; if the callback throws, focus is left
        // as it was.
        focusManager.clearFocus()
    }
}
