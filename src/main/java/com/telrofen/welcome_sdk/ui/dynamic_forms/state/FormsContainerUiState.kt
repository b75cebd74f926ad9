/*
 * Holds one form page's questions with its title and its last, optional, loading and validity
 * flags.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.state

data class FormsContainerUiState(
    val questions: List<FormsInputUiState<*>>,
    val title: String? = null,
    val isLast: Boolean = false,
    val isOptional: Boolean = false,
    val isLoading: Boolean = false,
    val isFormValid: Boolean = false,
)
