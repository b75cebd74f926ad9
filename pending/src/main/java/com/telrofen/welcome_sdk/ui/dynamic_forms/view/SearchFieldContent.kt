/*
 * Builds the decoration around a text field's inner content. It passes m4_2.a.c the current
 * uiState.searchedText, the given inner text field, the interaction source, placeholder and
 * container lambdas, padding and a trailing icon from TrailingIconContent. That icon leads on
 * through ClearButtonContent to ClearFocusSelectAction, so the whole path shares one callback,
 * state and focus manager.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import F1.e0_2
import U0.f_2
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.a_2
import androidx.compose.material3.m4_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusManager
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

internal class SearchFieldContent(
    private val uiState: FormsCountrySelectorUiState,
    private val source: MutableInteractionSource,
    private val scope: RowScope,
    private val onSelect: (String) -> Unit,
    private val focusManager: FocusManager
) : ((Composer, Int) -> Unit, Composer, Int) -> Unit {
    override fun invoke(innerTextField: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
        var dirty = changed
        // The bits of innerTextField (0xe) are set to 4 or 2 from composer.w only when the caller
        // left them zero.
        if ((changed and 0xe) == 0) {
            dirty = dirty or if (composer.w(innerTextField)) 4 else 2
        }
        // Nothing changed: skip recomposition of the decoration
        if ((dirty and 0x5b) == 18 && composer.h()) {
            composer.D()
            return
        }
        val contentPadding = a_2.b(0.0f, 16.0f, 16.0f, 16.0f)
        val singletons = `ComposableSingletons$FormsCountrySelectorScreenKt`.d
        val placeholder = singletons.`getLambda_2$onboard_release`()
        val trailingIcon = f_2.b(-278315962, composer, TrailingIconContent(scope, uiState, onSelect, focusManager))
        val container = singletons.`getLambda_4$onboard_release`()
        // Shifting dirty left by 3 moves the bits of innerTextField into 0x70, so dirty 4 becomes
        // 32. That value is then ORed with the fixed flags.
        m4_2.a.c(
            uiState.searchedText, innerTextField, true, true, e0_2.b, source, false, null,
            placeholder, null, trailingIcon, null, null, null, null, contentPadding, container,
            composer, ((dirty shl 3) and 0x70) or 0x6036d80, 14155782, 31424
        )
    }
}
