/*
 * Receives an id string and a country state but ignores both, so invoking it alters no state.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

internal object FormsCountrySelectorScreenKtLambda19 : Function2<String, FormsCountrySelectorUiState.CountryUiState, Unit> {
    override fun invoke(id: String, selectedCountry: FormsCountrySelectorUiState.CountryUiState) {
    }
}
