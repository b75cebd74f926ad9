/*
 * Renders a full-screen warning with an icon, a title, a message and a refresh button, and two
 * wrappers fill it with either error or offline text. Each screen watches the back-press state it
 * is given and calls onBackPressed when that state becomes Warning. The refresh button only
 * forwards to the caller's onRefresh, so retry logic stays with the caller.
 */
package webview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.dispatch.IconSize
import app.dispatch.StyledText
import app.ui.button.ButtonStyle

/**
 * The outer Box paints BackgroundColor, but the inner Column also fills the whole area and paints
 * the palette's primary colour over it. Spacing comes from LocalSpace: L gaps between the icon,
 * title and message, and an M gap before the button.
 */
@Composable
fun showWarningScreen(
    backPressedState: BackPressedState,
    content: WebViewContentPlaceholder,
    onRefresh: () -> Unit,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on backPressedState, so the effect runs on first composition and again each time a
    // non-equal state arrives. A recomposition with an equal state does not re-run it, so
    // onBackPressed fires once per transition into Warning.
    LaunchedEffect(backPressedState) {
        if (backPressedState is BackPressedState.Warning) onBackPressed()
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(BackgroundColor),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalPalette.current.primaryColor)
                .padding(LocalSpace.current.XL),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The content description is a fixed English string, not a string resource.
            StyledIcon(
                painter = painterResource(R.drawable.ic_warning),
                contentDescription = "Warning",
                size = IconSize.XLarge,
                tint = LocalPalette.current.onBgColor
            )

            VerticalSpacer(modifier = Modifier, space = LocalSpace.current.L)

            StyledText(
                text = content.title,
                color = LocalPalette.current.onBgColor,
                style = LocalTypography.current.headline1Style
            )

            VerticalSpacer(modifier = Modifier, space = LocalSpace.current.L)

            StyledText(
                text = content.message,
                color = LocalPalette.current.onDisabledColor,
                align = TextAlign.Center,
                style = LocalTypography.current.body1Style
            )

            VerticalSpacer(modifier = Modifier, space = LocalSpace.current.M)

            // The label comes from the offline CTA resource on both the error and offline screens,
            // because both wrappers route through here.
            StyledButton(
                text = stringResource(R.string.bv_or_na_offline_splash_screen_cta_label),
                style = ButtonStyle.primary(),
                modifier = Modifier.fillMaxWidth(),
                onClick = { onRefresh() }
            )
        }
    }
}

/**
 * Builds the error-copy placeholder and delegates to showWarningScreen, passing the back-press
 * inputs through unchanged.
 */
@Composable
fun showRetryScreen(
    backPressedState: BackPressedState,
    onRefresh: () -> Unit,
    onBackPressed: () -> Unit,
) {
    // The strings are resolved during composition, so they follow the current configuration each
    // time the screen recomposes.
    val errorContent = WebViewContentPlaceholder(
        title = stringResource(R.string.bv_or_na_error_splash_screen_title_label),
        message = stringResource(R.string.bv_or_na_error_splash_screen_copy_label)
    )
    showWarningScreen(
        backPressedState = backPressedState,
        content = errorContent,
        onRefresh = { onRefresh() },
        onBackPressed = onBackPressed
    )
}

/**
 * Same as showRetryScreen but with the offline title and copy resources.
 */
@Composable
fun showOfflineScreen(
    backPressedState: BackPressedState,
    onRefresh: () -> Unit,
    onBackPressed: () -> Unit
) {
    val offlineContent = WebViewContentPlaceholder(
        title = stringResource(R.string.bv_or_na_offline_splash_screen_title_label),
        message = stringResource(R.string.bv_or_na_offline_splash_screen_copy_label)
    )
    showWarningScreen(
        backPressedState = backPressedState,
        content = offlineContent,
        onRefresh = { onRefresh() },
        onBackPressed = onBackPressed
    )
}
