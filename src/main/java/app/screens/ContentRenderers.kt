/*
 * Renders the account menu from the view model's session state. AccountMenuScreen hands that state
 * and three content lambdas to StateScreen. The last lambda receives a LoadedSession and draws it
 * with BindViewModel. BindViewModel lays out one full-width card row: the optional last-login
 * label and value, a weighted spacer, then the session label and duration at the end.
 * DisplayInfoCard shows a StatusIndicator on the indicator background colour.
 */
package app.screens

import account.hub.LoadedSession
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.games.category.BrandTheme
import app.compose.util.getStringRes as localizedString
import app.session4.AccountMenuViewModel
import theme.LocalAppColors
import theme.LocalAppSpacing as LocalDimensions
import app.theme.cards.cardColorsFor
import theme.appColors as localColors
import theme.appSpacing as localDimensions
import app.theme.localTypography
import app.theme.AppTextStyle
import app.ui.common.FlexibleSpacer
import app.ui.common.cardBorder
import app.ui.indicator.StatusIndicator
import app.ui.layout.StateScreen
import app.ui.layout.coloredBackground
import app.ui.text.AppText

/**
 * The caller's modifier reaches only the loaded-session card, not the other two states.
 */
@Composable
fun AccountMenuScreen(viewModel: AccountMenuViewModel, modifier: Modifier = Modifier) {
    // Calling collectAsState without an initial value means sessionState is a StateFlow. Each
    // emission updates this State and recomposes whatever StateScreen reads from it.
    val state = viewModel.sessionState.collectAsState()
    // The lambdas are positional, so StateScreen's parameter order decides which content goes with
    // which state. Swapping them would show the wrong content.
    StateScreen(
        state,
        {},
        { DisplayInfoCard() },
        { session -> BindViewModel(session, modifier) },
    )
}

/**
 * The modifier is applied to the outer Card only. The inner Row starts from a fresh Modifier, so
 * caller padding or size is never applied twice.
 */
@Composable
fun BindViewModel(cardData: LoadedSession, modifier: Modifier) {
    // Full width card with padding around it
    androidx.compose.material3.Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = LocalDimensions.current.contentPadding,
                vertical = LocalDimensions.current.contentPadding,
            ),
        shape = RoundedCornerShape(LocalDimensions.current.cardCornerRadius),
        colors = cardColorsFor(LocalAppColors.current.cardSurface),
        border = cardBorder(0, Color.Unspecified),
    ) {
        // With lastLogin null, the spacer becomes the first child, so the session info still sits
        // at the row's end edge.
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = localDimensions().rowPadding),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
            // Last login is only shown when the session has one
            if (cardData.lastLogin != null) {
                AppText(
                    text = localizedString(R.string.home_last_login),
                    color = localColors().textPrimary,
                    style = AppTextStyle.withTextStyle(
                        localTypography().body,
                        localTypography().body.textStyle.copy(fontWeight = FontWeight.Bold),
                    ),
                )
                // Passing lastLogin as non-null text relies on the smart cast from the null check
                // above, which needs lastLogin to be a stable property.
                AppText(
                    text = cardData.lastLogin,
                    color = localColors().textPrimary,
                    style = AppTextStyle.withTextStyle(
                        localTypography().body,
                        localTypography().body.textStyle.copy(fontWeight = FontWeight.Normal),
                    ),
                    modifier = Modifier
                        .padding(start = localDimensions().valueIndent)
                        .semantics(mergeDescendants = false) {},
                )
            }

            // weight(1f) is available only in RowScope. The spacer takes all width left over after
            // the texts, which pushes the following texts to the end.
            FlexibleSpacer(Modifier.weight(1f))

            // Session info, aligned by the shared text alignment
            AppText(
                text = localizedString(R.string.home_session_info),
                color = localColors().textPrimary,
                style = AppTextStyle.withTextStyle(
                    localTypography().body,
                    localTypography().body.textStyle.copy(fontWeight = FontWeight.Bold),
                ),
                textAlign = TextAlign.End,
            )
            // The duration is shown for every loaded session, unlike lastLogin. The valueIndent
            // start padding separates it from its bold label.
            AppText(
                text = cardData.sessionDuration,
                color = localColors().textPrimary,
                style = AppTextStyle.withTextStyle(
                    localTypography().body,
                    localTypography().body.textStyle.copy(fontWeight = FontWeight.Normal),
                ),
                modifier = Modifier
                    .padding(start = localDimensions().valueIndent)
                    .semantics(mergeDescendants = false) {},
                textAlign = TextAlign.End,
            )
        }
    }
}

/**
 * Takes no parameters and reads spacing and colour only from composition locals.
 */
@Composable
fun DisplayInfoCard() {
    // Only top padding is applied, so the indicator spans the full width with no side inset.
    Column(
        modifier = Modifier
            .padding(top = LocalDimensions.current.contentPadding)
            .fillMaxWidth(),
    ) {
        // All arguments are positional and their meaning comes from StatusIndicator's signature.
        // The background colour is applied through the modifier, not through a parameter.
        StatusIndicator(
            Modifier.coloredBackground(LocalAppColors.current.indicatorBackground),
            false,
            false,
            29,
        )
    }
}
