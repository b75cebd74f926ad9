/*
 * Places the trailing element of the search field inside the given RowScope. Q_2.c receives a
 * visibility flag derived from uiState.searchedText and content built by ClearButtonContent.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import U0.f_2
import androidx.compose.animation.Q_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusManager
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

internal class TrailingIconContent(
    private val scope: RowScope,
    private val uiState: FormsCountrySelectorUiState,
    private val onSelect: (String) -> Unit,
    private val focusManager: FocusManager
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // An early return needs bit 0x2 set and bits 0x1 and 0x8 clear, for example changed 2.
        if ((changed and 0xb) == 2 && composer.h()) {
            composer.D()
            return
        }
        // The clear button is shown only while there is searched text
        Q_2.c(
            scope, uiState.searchedText.isNotEmpty(), null, null, null, null,
            f_2.b(501611294, composer, ClearButtonContent(onSelect, uiState, focusManager)),
            composer, 1572864, 30
        )
    }
}
