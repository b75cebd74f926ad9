package com.telrofen.welcome_sdk.ui.dynamic_forms.view.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/**
 * A country's flag emoji in [style], beside its name in the dynamic forms' country selector
 * (`FormsCountrySelectorScreen`).
 */
@Composable
fun EmojiView(emoji: String, style: TextStyle) {
    Text(text = emoji, style = style)
}
