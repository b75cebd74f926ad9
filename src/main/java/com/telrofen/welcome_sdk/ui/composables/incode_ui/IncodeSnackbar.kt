/*
 * Draws a square-cornered snackbar with a warning icon, a one-line message and an optional
 * underlined text button in the action slot. All colors, text sizes, weights and fonts are read
 * from SDK resources during composition. Dimension values are converted from pixels to sp using
 * the screen density. The message row and the action row share the same fixed height so the icon,
 * message and button line up, and a private composable renders it with the no-network strings.
 */
package com.telrofen.welcome_sdk.ui.composables.incode_ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telrofen.welcome_sdk.AppResources

/**
 * onAction is attached only to the button, so when actionText is null it can never fire; message
 * is the only required text.
 */
@Composable
fun IncodeSnackbar(
    actionText: String?,
    onAction: () -> Unit,
    message: String

) {
    val backgroundColor = colorResource(
        AppResources.color.onboard_sdk_IncodeSnackbar_Background_Color
    )
    val contentTextColor = colorResource(
        AppResources.color.onboard_sdk_IncodeSnackbar_Content_TextColor
    )
    // This holds a resource id, not a size; getDimension below resolves it to pixels before the
    // density division.
    val contentTextSize = AppResources.dimen.onboard_sdk_IncodeSnackbar_Content_TextSize
    val context = LocalContext.current
    val density = LocalDensity.current
    // Dimension resources are in pixels; divide by the screen density to get sp.
    val contentTextFontSize = (context.resources.getDimension(contentTextSize) / density.density).sp
    // FontWeight requires a value in 1..1000, so an integer resource outside that range throws
    // during composition.
    val contentTextFontWeight = FontWeight(
        context.resources.getInteger(AppResources.integer.onboard_sdk_IncodeSnackbar_Content_FontWeight)
    )
    val contentFontFamily = FontFamily(
        Font(AppResources.font.onboard_sdk_IncodeSnackbar_Content_FontFamily)
    )

    val actionTextColor = colorResource(
        AppResources.color.onboard_sdk_IncodeSnackbar_Action_TextColor
    )
    val actionTextSize = AppResources.dimen.onboard_sdk_IncodeSnackbar_Action_TextSize
    // Same pixel-to-sp conversion as the content text: a dimension resolving to 42 px at density
    // 3.0 gives 14.sp.
    val actionFontSize = (context.resources.getDimension(actionTextSize) / density.density).sp
    val actionFontWeight = FontWeight(
        context.resources.getInteger(AppResources.integer.onboard_sdk_IncodeSnackbar_Action_FontWeight)
    )
    val actionFontFamily = FontFamily(
        Font(AppResources.font.onboard_sdk_IncodeSnackbar_Action_FontFamily)
    )

    // This is a plain float turned into dp at each use; both rows use it, which keeps the action
    // button and message vertically aligned.
    val rowHeight = 88f
    Snackbar(
        action = {
            if (actionText != null) {
                // The Row is only emitted for a non-null label; otherwise the action lambda
                // composes nothing.
                Row(
                    modifier = Modifier.height(rowHeight.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Button(
                        onClick = onAction
                    ) {
                        Text(
                            text = actionText,
                            style = TextStyle(
                                textDecoration = TextDecoration.Underline
                            ),
                            color = actionTextColor,
                            fontSize = actionFontSize,
                            fontWeight = actionFontWeight,
                            fontFamily = actionFontFamily
                        )
                    }
                    // The 32 dp trailing gap is added only for labels of 14 characters or fewer:
                    // "Retry" (5) gets it, a 15-character label does not.
                    if (actionText.length <= 14) {
                        Spacer(modifier = Modifier.width(32.dp))
                    }
                }
            }
        },
        shape = RectangleShape,
        containerColor = backgroundColor,
    ) {
        Row(
            modifier = Modifier.height(rowHeight.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon and its content description are fixed to the no-network resources, so
            // screen readers announce them whatever message is passed.
            Image(
                painter = painterResource(AppResources.drawable.onboard_sdk_snackbar_icon_warn),
                contentDescription = stringResource(AppResources.string.onboard_sdk_no_network_snackbar_warning_icon_content_description)
            )
            // 12 dp separates the icon from the message text.
            Spacer(modifier = Modifier.width(12.dp))
            // Limiting to one line with an ellipsis keeps long messages within the fixed 88 dp row
            // instead of wrapping.
            Text(
                text = message,
                color = contentTextColor,
                fontSize = contentTextFontSize,
                fontWeight = contentTextFontWeight,
                fontFamily = contentFontFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Passes an empty onAction, so tapping the button here does nothing.
 */
@Composable
private fun PreviewIncodeSnackbar() {
    IncodeSnackbar(
        actionText = stringResource(AppResources.string.onboard_sdk_no_network_snackbar_action_text),
        onAction = { },
        message = stringResource(AppResources.string.onboard_sdk_no_network_snackbar_content_text)
    )
}
