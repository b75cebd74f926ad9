/*
 * A callback taking a string and a country state; it ignores both, so calling it changes nothing.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

internal object FormsCountrySelectorScreenKtLambda12 : Function2<String, FormsCountrySelectorUiState.CountryUiState, Unit> {
    override fun invoke(p1: String, selectedCountry: FormsCountrySelectorUiState.CountryUiState) {
    }
}
