/*
 * Draws a country picker for a dynamic form: a search row, a divider, then a lazy list of country
 * rows built by CountryListContent. The class keeps the ui state and three callbacks given at
 * construction, and renderContent only reads them during composition. The search text therefore
 * changes only when the caller supplies a new state. Every edit, clear and pick carries state.id
 * so the caller can tell which form field it came from. One focus manager is read per composition
 * and shared by the search field's clear action and the country rows.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.WelcomeTheme
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.components.EmojiView
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search

/**
 * Holds the selector state and callbacks. renderContent draws a search row, a divider and the
 * country list from this state.
 */
private class FormsCountrySelectorContent(
    paramUiState: FormsCountrySelectorUiState,
    paramOnSearchChange: (String, String) -> Unit,
    paramonSearchClear: (String) -> Unit,
    paramonCountryPick: (String, FormsCountrySelectorUiState.CountryUiState) -> Unit,
) {

    /**
     * Set once at construction and never reassigned, so drawing a different state takes a new
     * FormsCountrySelectorContent.
     */
    val state = paramUiState
    /**
     * onSearchChange receives the new text first and state.id second, while onSearchClear gets
     * only state.id and onCountryPick gets state.id before the picked country.
     */
    val onSearchChange = paramOnSearchChange
    val onSearchClear = paramonSearchClear
    val onCountryPick = paramonCountryPick

    @Composable
    fun renderContent() {
        // Read from the composition local while composing, so it controls focus in the hierarchy
        // where renderContent is called.
        val focusManager = LocalFocusManager.current
        // Remembered so the text field and its decoration box share one source across
        // recompositions. A fresh instance would drop the focus state the close icon depends on.
        val interactionSource = remember { MutableInteractionSource() }

        // A plain Modifier lets the caller's constraints set the size, which the inner Column then
        // fills.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Row(
                        modifier = Modifier,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Each 8 dp spacer pads one side of the flag or search icon, so the text
                        // field starts 16 dp plus the icon width from the row's start.
                        Spacer(modifier = Modifier.width(8.dp))
                        // The selected country's flag, or a search icon while nothing is selected
                        state.answer?.let {
                            EmojiView(
                                emoji = it.flagEmoji,
                                style = WelcomeTheme.typography.titleMedium
                            )
                        } ?: Icon(
                            imageVector = Icons.Default.Search,
                            contentDescription = "Search",
                            tint = WelcomeTheme.colorScheme.iconTint
                        )
                        Spacer(modifier = Modifier.width(8.dp))

                        // The field is controlled: its value always comes from state.searchedText,
                        // and onValueChange only forwards the text. For example, with "Fr" shown
                        // and the user typing "a", onSearchChange("Fra", id) is called, but "Fr"
                        // stays on screen until a state holding "Fra" arrives. If the caller never
                        // feeds text back, typing appears to do nothing.
                        BasicTextField(
                            value = state.searchedText,
                            onValueChange = { onSearchChange(it, state.id) },
                            modifier = Modifier.background(WelcomeTheme.colorScheme.white).fillMaxWidth(),
                            textStyle = WelcomeTheme.typography.titleMedium.copy(fontWeight = FontWeight.Normal),
                            singleLine = true,
                            interactionSource = interactionSource,
                            decorationBox = { innerTextField ->
                                val isFocused by interactionSource.collectIsFocusedAsState()
                                Box(modifier = Modifier.weight(1f)) {
                                    innerTextField()
                                }
                                if (isFocused || state.searchedText.isNotEmpty()) {
                                    Icon(
                                        imageVector = Icons.Default.Close,
                                        contentDescription = null,
                                        modifier = Modifier.clickable {
                                            // The clear request goes out first, then focus is
                                            // dropped. Once the text is empty and focus is gone,
                                            // the close icon disappears.
                                            onSearchClear(state.id)
                                            focusManager.clearFocus()
                                        }
                                    )
                                }
                            }
                        )
                    }

                    // Separates the search row from the country rows below it.
                    HorizontalDivider(
                        thickness = 2.dp,
                        color = WelcomeTheme.colorScheme.divider
                    )

                    // Only the country rows scroll, because the search row and divider sit outside
                    // this LazyColumn.
                    LazyColumn {
                        // Country rows are appended into this LazyColumn's scope. They receive the
                        // same focusManager as the search field.
                        CountryListContent(
                            state,
                            onCountryPick,
                            focusManager
                        ).invoke(this)
                    }
                }
            }
        }
    }
}
