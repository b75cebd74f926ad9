/*
 * Draws a fixed 240 by 60 dp rounded button whose fill turns from Primary to Navy while pressed,
 * read from an interaction source it shares with the Button. The label starts White or Gray by
 * enabled, and each overflowing layout shrinks its font by ten percent until it fits. While
 * loading, the button is disabled and a white spinner replaces the label.
 */
package com.telrofen.welcome_sdk.ui.theme

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.WelcomeTheme

@Composable
fun IncodeButtonPrimary(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit
) {
    // Created once and handed to Button, so the pressed state below tracks touches on this button
    // and recomposes on each press and release.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    val buttonColor = if (isPressed) {
        WelcomeTheme.ColorPalette.Navy
    } else {
        WelcomeTheme.ColorPalette.Primary
    }

    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = buttonColor,
        contentColor = WelcomeTheme.ColorPalette.OffWhite
    )
    val enabledState = remember { mutableStateOf(false) }

    val baseTextStyle = WelcomeTheme.TypographyStyles.titleLarge
    val initialColor = if (enabled) WelcomeTheme.ColorPalette.White else WelcomeTheme.ColorPalette.Gray
    // Remembered with enabled and text as keys, so this style, with its color picked from enabled,
    // is reset when either changes and otherwise keeps each shrink step.
    var textStyle by remember(enabled, text) { mutableStateOf(baseTextStyle.copy(color = initialColor)) }

    // Clicks are blocked while loading as well as when disabled, so onClick cannot fire while the
    // spinner shows.
    Button(
        onClick = onClick,
        modifier = modifier.size(240.dp, 60.dp),
        enabled = enabled && !loading,
        shape = RoundedCornerShape(32.dp),
        colors = buttonColors,
        interactionSource = interactionSource
    ) {
        if (!loading) {
            // Each overflow writes a smaller style, which recomposes and lays out again; a 20 sp
            // label becomes 18 sp, then 16.2 sp, stopping at the first size that fits.
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 12.dp),
                style = textStyle,
                onTextLayout = { layoutResult ->
                    if (!layoutResult.hasVisualOverflow) {
                        enabledState.value = true
                    } else {
                        // Shrink the font until the label fits
                        textStyle = textStyle.copy(fontSize = textStyle.fontSize * 0.9)
                    }
                }
            )
        }else{
            // The remembered style lives outside this branch, so a shrunken size survives loading
            // as long as enabled and text stay the same.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(32.dp)
                    .align(Alignment.CenterVertically),
                color = WelcomeTheme.ColorPalette.White,
                trackColor = Color.Transparent
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewIncodeButtonPrimary(){
    // Shows the enabled, idle state with a short label.
    IncodeButtonPrimary(
        text ="Continue" ,
        enabled = true,
        loading = false,
        onClick = {}
    )
}
