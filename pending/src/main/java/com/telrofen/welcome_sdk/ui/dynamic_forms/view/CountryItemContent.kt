/*
 * Draws one country row for a list index by passing options[index] and an ItemSelectAction to
 * OptionItem. The index must stay below options.size, and CountryListContent keeps it there by
 * sizing the list from this same list.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusManager
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

class CountryItemContent(
    private val options: List<FormsCountrySelectorUiState.CountryUiState>,
    private val onSelect: (String, FormsCountrySelectorUiState.CountryUiState) -> Unit,
    private val uiState: FormsCountrySelectorUiState,
    private val focusManager: FocusManager
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // Record which arguments changed since the last composition
        if ((changed and 6) == 0) {
            // The scope bits (0x6) and the index bits (0x30) are filled only when the caller left
            // them zero: 4 or 2 for the scope, then 32 or 16 for the index.
            dirty = dirty or if (composer.J(scope)) 4 else 2
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.c(index)) 32 else 16
        }
        // Nothing changed: skip recomposition of this item
        if ((dirty and 0x93) == 146 && composer.h()) {
            composer.D()
            return
        }
        OptionItem(options[index], ItemSelectAction(onSelect, uiState, focusManager), composer, 0)
    }
}
