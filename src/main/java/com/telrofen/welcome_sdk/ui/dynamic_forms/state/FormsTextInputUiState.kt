package com.telrofen.welcome_sdk.ui.dynamic_forms.state

/**
 * A text question of a dynamic form (FormsTextInputView): the typed [answer], null until the user
 * types, and whether its field [isFocused].
 */
data class FormsTextInputUiState(
    override val id: String,
    override val questionText: String,
    override val answer: String? = null,
    val isFocused: Boolean = false,
) : FormsInputUiState<String>
