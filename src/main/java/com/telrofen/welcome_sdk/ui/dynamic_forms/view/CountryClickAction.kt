/*
 * Wraps a selector's state and a click callback into a no-argument function that passes the
 * state's id to the callback when invoked.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

private class CountryClickAction(
    private val onCountryClick: (String) -> Unit,
    private val uiState: FormsCountrySelectorUiState
) : () -> Unit {
    override fun invoke() {
        selectCountry()
    }

    private fun selectCountry() {
        onCountryClick(uiState.id)
    }
}
