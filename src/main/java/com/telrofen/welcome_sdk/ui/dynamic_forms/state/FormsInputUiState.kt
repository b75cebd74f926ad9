package com.telrofen.welcome_sdk.ui.dynamic_forms.state

/**
 * One question of a dynamic form: its [id], the [questionText] shown above the field and the
 * user's [answer], null while unanswered.
 */
interface FormsInputUiState<T> {
    val id: String
    val questionText: String
    val answer: T?
}
