package com.telrofen.welcome_sdk.ui.combined_consent

/**
 * What the combined consent screen (ConsentScreen) shows: the consent's title, its terms in
 * Markdown, its checkboxes, and whether the terms page has loaded (only then do the checkboxes and
 * the Continue button show). CombinedConsentViewModel holds it.
 */
internal data class CombinedConsentUiState(
    val title: String = "",
    val terms: String = "",
    val consents: List<ConsentCheckbox> = emptyList(),
    val isPageLoaded: Boolean = false,
)

/** One checkbox of the consent: its id, its Markdown text, whether it may stay unticked, whether it is ticked. */
internal data class ConsentCheckbox(
    val checkboxId: String,
    val text: String,
    val isOptional: Boolean,
    val isChecked: Boolean = false,
)
