/*
 * Fills a lazy list with one entry per country in uiState.filteredOptions, and CountryItemContent
 * draws each entry. An empty filtered list yields no entries.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import U0.e_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.focus.FocusManager
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

internal class CountryListContent(
    private val uiState: FormsCountrySelectorUiState,
    private val onSelect: (String, FormsCountrySelectorUiState.CountryUiState) -> Unit,
    private val focusManager: FocusManager
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The list is read once, so the count, the key provider and every row use the same list
        // object.
        val filteredOptions = uiState.filteredOptions
        scope.items(
            filteredOptions.size,
            ItemKeyProvider(ItemKeySelector, filteredOptions),
            e_2(CountryItemContent(filteredOptions, onSelect, uiState, focusManager), -632812321, true)
        )
    }
}
