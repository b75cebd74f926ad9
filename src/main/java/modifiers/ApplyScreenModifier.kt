package modifiers

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import com.telrofen.welcome_sdk.commons.theme.WelcomeTheme

/** Gives an SDK screen (DynamicFormsContainerScreen) its white background. */
fun Modifier.applyScreenModifier(): Modifier = this.background(WelcomeTheme.ColorPalette.White)
