/*
 * Supplies the body of an AnimatedVisibilityScope for TrailingIconContent. Each invoke passes b.c
 * a ClearFocusSelectAction and the lambda from getLambda_3$onboard_release.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusManager
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import ee.b

internal class ClearButtonContent(
    private val onSelect: (String) -> Unit,
    private val uiState: FormsCountrySelectorUiState,
    private val focusManager: FocusManager
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // A new ClearFocusSelectAction is built on every invoke from the same callback, state and
        // focus manager that this object holds.
        b.c(
            ClearFocusSelectAction(onSelect, uiState, focusManager), null, false, null, null,
            `ComposableSingletons$FormsCountrySelectorScreenKt`.d.`getLambda_3$onboard_release`(),
            composer, 196608, 30
        )
    }
}
