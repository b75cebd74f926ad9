/*
 * Draws one country question of a dynamic form: a bordered field showing either the chosen
 * country's flag and text or a search icon and hint, plus a dialog with a search box and a list of
 * countries. Nothing here holds state. Every value comes from FormsCountrySelectorUiState, and
 * every tap or keystroke goes up through a callback tagged with the question's id, so the caller
 * must update the state for anything to change on screen. Whether the dialog is open depends only
 * on showCountryPicker, which this code reads but never sets.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.WelcomeTheme
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.components.EmojiView

/**
 * Public entry point; the field, the question text and the dialog are all driven by the one
 * uiState, and the six callbacks are passed down unchanged.
 */
@Composable
fun FormsCountrySelectorScreen(
    uiState: FormsCountrySelectorUiState,
    onFieldClick: (String) -> Unit,
    onDismiss: (String) -> Unit,
    onSearchChange: (String, String) -> Unit,
    onCountryClick: (String, FormsCountrySelectorUiState.CountryUiState) -> Unit,
    onSearchClear: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Text(
            text = uiState.questionText,
            style = WelcomeTheme.typography.bodyMedium.copy(color = WelcomeTheme.colors.primary)
        )
        Spacer(modifier = Modifier.height(8.dp))
        CountryTextField(
            uiState = uiState,
            onFieldClick = onFieldClick,
            onSearchClear = onSearchClear
        )
    }
    // The dialog call sits outside the Column but takes no space in it, since a Compose Dialog
    // opens its own window. Dismissing it only reports onDismiss(id); it stays open until the
    // caller clears showCountryPicker.
    if (uiState.showCountryPicker) {
        CountryPickerDialog(
            uiState = uiState,
            onDismiss = onDismiss,
            onSearchChange = onSearchChange,
            onCountryClick = onCountryClick,
            onSearchClear = onSearchClear
        )
    }
}

/**
 * Renders the screen from previewData(true) with no-op callbacks, so taps do nothing here.
 */
@Composable
private fun Preview_FormsCountrySelectorScreen_Selected() {
    FormsCountrySelectorScreen(
        uiState = FormsCountrySelectorUiState.previewData(true),
        onFieldClick = {},
        onDismiss = {},
        onSearchChange = { _, _ -> },
        onCountryClick = { _, _ -> },
        onSearchClear = {}
    )
}

/**
 * Same as above but with previewData() at its defaults.
 */
@Composable
private fun Preview_FormsCountrySelectorOldScreen_Default() {
    FormsCountrySelectorScreen(
        uiState = FormsCountrySelectorUiState.previewData(),
        onFieldClick = {},
        onDismiss = {},
        onSearchChange = { _, _ -> },
        onCountryClick = { _, _ -> },
        onSearchClear = {}
    )
}

/**
 * Renders the dialog by itself, without the field above it.
 */
@Composable
private fun Preview_CountryPickerDialog_Default() {
    CountryPickerDialog(
        uiState = FormsCountrySelectorUiState.previewData(),
        onDismiss = {},
        onSearchChange = { _, _ -> },
        onCountryClick = { _, _ -> },
        onSearchClear = {}
    )
}

/**
 * One row of the country list. It takes a one-argument click callback; the dialog adds the
 * question id before passing it on.
 */
@Composable
private fun OptionItem(
    uiState: FormsCountrySelectorUiState.CountryUiState,
    onCountryClick: (FormsCountrySelectorUiState.CountryUiState) -> Unit,
) {
    // Padding comes before clickable in the chain, so the 16dp margin around the row is not part
    // of the tap area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp)
            .clickable {
                onCountryClick(uiState)
            }
    ) {
        EmojiView(
            uiState.flagEmoji,
            WelcomeTheme.typography.bodyMedium
        )
        Spacer(
            modifier = Modifier.width(8.dp)
        )
        Text(
            text = uiState.name,
            style = WelcomeTheme.typography.bodyMedium
        )
    }
}

/**
 * Each callback is wrapped so it also carries uiState.id, telling the caller which question the
 * event belongs to.
 */
@Composable
private fun CountryPickerDialog(
    uiState: FormsCountrySelectorUiState,
    onDismiss: (String) -> Unit,
    onSearchChange: (String, String) -> Unit,
    onCountryClick: (String, FormsCountrySelectorUiState.CountryUiState) -> Unit,
    onSearchClear: (String) -> Unit,
) {
    // The border and the Surface share one shape so the stroke follows the rounded corners.
    val shape = RoundedCornerShape(16.dp)
    Dialog(
        onDismissRequest = { onDismiss(uiState.id) }
    ) {
        Surface(
            modifier = Modifier
                .padding(vertical = 60.dp)
                .border(2.dp, WelcomeTheme.colors.border, shape),
            shape = shape,
            color = WelcomeTheme.colors.background
        ) {
            Column {
                // A controlled field: the text shown is always uiState.searchedText, so typed
                // characters appear only after the caller stores them through onSearchChange.
                TextField(
                    value = uiState.searchedText,
                    onValueChange = { onSearchChange(uiState.id, it) },
                    modifier = Modifier.fillMaxWidth(),
                    trailingIcon = {
                        IconButton(onClick = { onSearchClear(uiState.id) }) {
                            Icon(imageVector = Icons.Default.Close, contentDescription = null)
                        }
                    }
                )
                // Countries are listed in the order given, with no filtering here, so any
                // filtering by the search text must already be applied to uiState.countries. Items
                // have no key, so rows are matched by position.
                LazyColumn {
                    items(uiState.countries) { country ->
                        OptionItem(uiState = country) {
                            onCountryClick(uiState.id, it)
                        }
                    }
                }
            }
        }
    }
}

/**
 * The closed field: tapping the text reports onFieldClick(id), and the close button reports
 * onSearchClear(id).
 */
@Composable
private fun CountryTextField(
    uiState: FormsCountrySelectorUiState,
    onFieldClick: (String) -> Unit,
    onSearchClear: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(2.dp, WelcomeTheme.colors.border, RoundedCornerShape(8.dp))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(8.dp))
            // With an answer the flag emoji is shown, otherwise a hint-tinted search icon. The let
            // block returns Unit, which is not null, so the Icon branch runs only when answer is
            // null.
            uiState.answer?.let {
                EmojiView(
                    it.flagEmoji,
                    WelcomeTheme.typography.titleLarge
                )
            } ?: Icon(
                imageVector = Icons.Default.Search,
                contentDescription = "Search",
                tint = WelcomeTheme.colors.hint
            )
            // Further down, weight(1f) makes the text fill the row's leftover width, which keeps
            // the close button pinned to the end.
            Spacer(modifier = Modifier.width(8.dp))
            // Shows the searched text once a country is picked, the hint otherwise.
            ClickableText(
                text = AnnotatedString(
                    if (uiState.answer != null) {
                        uiState.searchedText
                    } else stringResource(R.string.onboard_sdk_dynamic_forms_country_selector_hint)
                ),
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .background(WelcomeTheme.colors.background, RectangleShape)
                    .weight(1f),
                style = WelcomeTheme.typography.titleLarge.copy(
                    color = if (uiState.answer != null) {
                        WelcomeTheme.colors.title
                    } else {
                        WelcomeTheme.colors.hint
                    },
                    fontWeight = FontWeight.Medium
                ),
                onClick = {
                    onFieldClick(uiState.id)
                }
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The close button shows only when an answer exists. It calls the same onSearchClear
            // as the dialog's clear button, so both go through the caller's one reset path.
            AnimatedVisibility(visible = uiState.answer != null) {
                IconButton(onClick = { onSearchClear(uiState.id) }) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }
        }
    }
}
