/*
 * Draws a themed button on top of the Material 3 Button. It picks the container, label and border
 * colours from IncodeTheme based on the variant, the enabled flag and the live press and hover
 * state. Those two flags come from the same interaction source that the Material button receives,
 * so the colours follow that button's own touches.
 */
package com.telrofen.welcome_sdk.views.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme

@Composable
fun Button(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    variant: ButtonVariant = ButtonVariant.Primary,
    enabled: Boolean = true,
    cornerRadius: Dp = 15.dp
) {
    // One source shared by the colour states and the button itself
    val interactionSource = remember { MutableInteractionSource() }
    // Reading these delegated states subscribes the composable, so each press, release or hover
    // change recomposes it with new colours.
    val isPressed by interactionSource.collectIsPressedAsState()
    val isHovered by interactionSource.collectIsHoveredAsState()

    // When a pointer both hovers and presses, the pressed colour wins because it is tested first.
    // When enabled is false, the Material button itself switches to the disabled container colour.
    val colors = when (variant) {
        ButtonVariant.Primary -> ButtonDefaults.buttonColors(
            containerColor = when {
                isPressed -> IncodeTheme.colorScheme.buttonPrimarySurfacePressed
                isHovered -> IncodeTheme.colorScheme.buttonPrimarySurfaceHover
                else -> IncodeTheme.colorScheme.buttonPrimarySurfaceDefault
            },
            disabledContainerColor = IncodeTheme.colorScheme.buttonPrimarySurfaceDisabled
        )

        ButtonVariant.Secondary -> ButtonDefaults.buttonColors(
            containerColor = when {
                isPressed -> IncodeTheme.colorScheme.buttonSecondarySurfacePressed
                isHovered -> IncodeTheme.colorScheme.buttonSecondarySurfaceHover
                else -> IncodeTheme.colorScheme.buttonSecondarySurfaceDefault
            },
            disabledContainerColor = IncodeTheme.colorScheme.buttonSecondarySurfaceDisabled
        )
    }

    // The label colour is set inside the style, and an explicit style colour takes effect over the
    // content colour the Material button provides, so this enabled switch decides the text colour.
    val textStyle = when (variant) {
        ButtonVariant.Primary -> IncodeTheme.typography.body.copy(
            color = if (enabled) {
                IncodeTheme.colorScheme.buttonPrimaryTextDefault
            } else {
                IncodeTheme.colorScheme.buttonPrimaryTextDisabled
            }
        )

        ButtonVariant.Secondary -> IncodeTheme.typography.body.copy(
            color = if (enabled) {
                IncodeTheme.colorScheme.buttonSecondaryTextDefault
            } else {
                IncodeTheme.colorScheme.buttonSecondaryTextDisabled
            }
        )
    }

    // Only Secondary gets an outline; Primary passes null, which draws no border.
    val border = when(variant){
        ButtonVariant.Primary -> null
        ButtonVariant.Secondary -> {
            val borderColor = when {
                // Disabled is tested first so a disabled button never shows a press or hover
                // outline, since the Material button does not swap the border the way it swaps the
                // container.
                !enabled -> IncodeTheme.colorScheme.buttonSecondaryBorderDisabled
                isPressed -> IncodeTheme.colorScheme.buttonSecondaryBorderPressed
                isHovered -> IncodeTheme.colorScheme.buttonSecondaryBorderHover
                else -> IncodeTheme.colorScheme.buttonSecondaryBorderDefault
            }
            BorderStroke(2.dp, borderColor)
        }
    }
    // The fully qualified name reaches the Material 3 button instead of recursing into this
    // same-named function. The button takes 90 percent of the available width at a fixed 50dp
    // height; for example, a 400dp-wide parent gives 360dp.
    androidx.compose.material3.Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth(0.9f)
            .height(50.dp)
            // merges the label into the button's semantics
            .semantics(mergeDescendants = true) { }
        ,
        enabled = enabled,
        shape = RoundedCornerShape(cornerRadius),
        colors = colors,
        border = border,
        interactionSource = interactionSource
    ) {
        Text(text = text, style = textStyle)
    }
}
