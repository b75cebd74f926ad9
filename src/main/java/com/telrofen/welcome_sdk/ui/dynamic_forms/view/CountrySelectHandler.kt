package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

// No-op default handler
private val CountrySelectHandler =
    { questionId: String, country: FormsCountrySelectorUiState.CountryUiState -> }
