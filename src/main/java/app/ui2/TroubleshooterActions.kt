/*
 * Compose button helpers for the troubleshooter screen's bottom area, styled from BrandTheme
 * locals read at composition time. BottomActionBar picks one primary button from the BottomAction
 * subtype. It then always adds a secondary Dismiss button below it in the same centered Column.
 * The three named wrappers each pass a string resource and a click handler through ActionButton.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import webview.StyledButton as ButtonContent
import app.games.category.BrandTheme
import app.ui.button.ButtonStyle
import app.ui.button.ButtonStyle.Companion.primary
import app.ui.button.ButtonStyle.Companion.secondary

object TroubleshooterActions {

    @Composable
    fun ActionButton(text: String, onClick: () -> Unit, modifier: Modifier?) {

        val style = ButtonStyle.primary()
        val assets = BrandTheme.brandAssetLocal.current

        // The button is full width with a fixed 44 dp height. Padding covers start, end and top
        // but not bottom, so the space below comes from the next element, such as the Dismiss
        // button's own top padding.
        ButtonContent(
            text = text,
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = assets.medium.dp,
                    end = assets.medium.dp,
                    top = assets.medium.dp,
                )
                .height(44.dp),
            style = style,
        )
    }

    @Composable
    fun BottomActionBar(
        bottomAction: BottomAction,
        onDismiss: () -> Unit,
        modifier: Modifier
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = modifier
                .background(BrandTheme.brandLocal.current.background),
        ) {

            // Exactly one branch renders per call, chosen by the runtime type of bottomAction, and
            // each branch passes that item's onClick through unchanged.
            when (bottomAction) {
                is CustomerSupportItem -> CustomerSupport(bottomAction.onClick)
                is TryAgain -> ContinueButton(bottomAction.onClick)
                is GoToSettingsItem -> GoToSettings(bottomAction.onClick)
            }

            val style = ButtonStyle.secondary()
            val assets = BrandTheme.brandAssetLocal.current

            // Rendered after the when in every case, with padding on all four sides, so the bar
            // always ends with Dismiss below the chosen action.
            ButtonContent(
                text = "Dismiss",
                onClick = { onDismiss() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(assets.medium.dp)
                    .height(44.dp),
                style = style,
            )
        }
    }

    @Composable
    fun CustomerSupport(onClick: () -> Unit) {
        ActionButton(
            text = stringResource(2131951971),
            onClick = onClick,
            modifier = null,
        )
    }

    @Composable
    fun GoToSettings(onClick: () -> Unit) {
        ActionButton(
            text = stringResource(2131951968),
            onClick = onClick,
            modifier = null,
        )
    }

    @Composable
    fun ContinueButton(onClick: () -> Unit) {
        ActionButton(
            text = stringResource(2131951972),
            onClick = onClick,
            modifier = null,
        )
    }
}
