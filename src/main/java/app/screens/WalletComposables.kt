/*
 * Draws a wallet card whose visible content comes from a BalancesLoaded value handed down from a
 * view model. WalletScreen collects the view model's uiState and passes it to UiStateContent, with
 * WalletPlaceholder for loading and WalletContent for loaded balances. WalletContent holds the two
 * pieces of local UI state, whether the card is expanded and whether the info dialog is shown. It
 * passes that state and the view model callbacks into ExpandableBalance, WalletCard and
 * WalletActions, which themselves only read arguments and report taps. ExpandableBalance and
 * WalletCard both take isExpanded, so a single toggle changes the arrow rotation and the card body
 * together.
 */
package app.screens

import account.hub.BalancesLoaded
import account.hub.WalletAction
import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.R
import app.dispatch.IconSize
import app.theme.SurfaceColor
import theme.appColors
import theme.appSpacing as appDimens
import theme.appTypography
import app.ui.button.AppButton
import app.ui.button.ButtonSize
import app.ui.button.ButtonStyle
import app.ui.button.ButtonStyleSet
import app.ui.dialog.InfoDialog
import app.ui.modifier.noRippleClickable
import app.ui.modifier.shimmer
import app.ui.placeholder.PlaceholderBar
import app.ui.placeholder.PlaceholderCircle
import app.ui.state.UiStateContent
import sybetix.PriroVoViewModel

/**
 * Renders the wallet header: balance with its visibility toggle and the expand/collapse arrow.
 */
@Composable
fun ExpandableBalance(
    balances: BalancesLoaded,
    isExpanded: Boolean,
    onToggleClicked: () -> Unit,
    onActionClicked: (BalancesLoaded) -> Unit
) {
    // Animates the chevron between 0° and 180°, so the down-pointing drawable points up while
    // expanded and any toggle during the tween continues from the current angle.
    val iconRotation by animateFloatAsState(
        targetValue = if (isExpanded) 180f else 0f,
        label = "wallet_expand_icon_anim"
    )
    // Both strings are resolved here, outside the modifier lambda, because stringResource is
    // composable and cannot be called inside semantics { }.
    val collapseDescription = if (isExpanded) stringResource(R.string.collapse) else stringResource(R.string.expand)

    // Main Row
    Row(
        modifier = Modifier.padding(
            start = appDimens().spaceLarge,
            top = appDimens().spaceLarge,
            end = appDimens().spaceLarge
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Balance section
        Box(modifier = Modifier.weight(1f)) {
            // The balance text and its visibility button share one row, so hiding the balance
            // swaps both at the same moment.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f, fill = false) lets the balance shrink to leave room for the icon box
                // without being stretched when it is short; the crossfade redraws BalanceValue
                // whenever isBalanceVisible flips.
                Crossfade(
                    targetState = balances.isBalanceVisible,
                    modifier = Modifier.weight(1f, fill = false),
                    animationSpec = tween(easing = FastOutLinearInEasing),
                    label = "wallet_show_balance_anim"
                ) { visible ->
                    BalanceValue(balances = balances, isVisible = visible)
                }
                // Tapping this circle passes the whole BalancesLoaded to onActionClicked, and the
                // caller decides what a balance-visibility tap does.
                Box(
                    modifier = Modifier
                        .padding(appDimens().spaceSmall)
                        .size(IconSize.XLarge.size)
                        .background(SurfaceColor, CircleShape)
                        .noRippleClickable { onActionClicked(balances) },
                    contentAlignment = Alignment.Center
                ) {
                    // Keyed on the same isBalanceVisible flag as the balance crossfade with the
                    // same easing, so the icon and the value change in step.
                    Crossfade(
                        targetState = balances.isBalanceVisible,
                        animationSpec = tween(easing = FastOutLinearInEasing),
                        label = "wallet_expand_balance_anim"
                    ) { visible ->
                        BalanceVisibilityIcon(isVisible = visible)
                    }
                }
            }
        }

        // Expand / collapse arrow
        val arrowDescriptionRes = if (isExpanded) R.string.wallet_collapse_icon else R.string.wallet_expand_icon
        // The box carries its own contentDescription from collapseDescription, while the icon
        // inside carries the wallet-specific string picked by arrowDescriptionRes.
        Box(
            modifier = Modifier
                .size(IconSize.XLarge.size)
                .background(SurfaceColor, CircleShape)
                .noRippleClickable { onToggleClicked() }
                .semantics { contentDescription = collapseDescription },
            contentAlignment = Alignment.Center
        ) {
            // Rotation is applied after size, so the small chevron turns about its own centre
            // inside the XLarge circle.
            Icon(
                painter = painterResource(R.drawable.ic_chevron_down),
                contentDescription = stringResource(arrowDescriptionRes),
                modifier = Modifier
                    .size(IconSize.Small.size)
                    .rotate(iconRotation),
                tint = appColors().textPrimary
            )
        }
    }
}

/**
 * Renders the wallet details card when expanded, or only the title when collapsed.
 */
@Composable
fun WalletCard(
    isExpanded: Boolean,
    balances: BalancesLoaded,
    onActionClicked: (BalancesLoaded) -> Unit,
    onInfoClicked: () -> Unit
) {
    // isExpanded picks between the full details column and a title-only line, and WalletContent's
    // animateContentSize smooths the height change between them.
    if (isExpanded) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(SurfaceColor, RectangleShape)
                .padding(
                    start = appDimens().spaceLarge,
                    top = appDimens().spaceMedium,
                    end = appDimens().spaceLarge,
                    bottom = appDimens().spaceLarge
                )
        ) {
            // Header
            Row(
                modifier = Modifier.padding(
                    bottom = if (balances.items.isEmpty()) appDimens().spaceSmall else appDimens().spaceNone
                )
            ) {
                // The title is shown in both branches, so it stays in place when the card
                // collapses.
                Text(
                    text = balances.title,
                    color = appColors().textPrimary,
                    style = appTypography().body
                )
                // The weighted spacer takes the free width and pushes the trailing icon to the
                // row's end; InfoRow and the footer use the same pattern.
                Spacer(Modifier.weight(1f))
                // The tap only calls onInfoClicked; in WalletContent that sets showInfoDialog to
                // true.
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_left),
                    contentDescription = stringResource(R.string.copy_code),
                    modifier = Modifier.clickable { onInfoClicked() },
                    tint = appColors().textPrimary
                )
            }

            // Info Items
            for (item in balances.items) {
                // Each item's indented flag becomes InfoRow's static parameter. The header adds
                // bottom padding only when items is empty, because each InfoRow already brings
                // spaceSmall of vertical padding.
                InfoRow(label = item.label, value = item.value, static = item.indented)
            }

            // Footer action row
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(SurfaceColor, RoundedCornerShape(appDimens().cornerRadius))
                    .padding(horizontal = appDimens().spaceLarge)
                    .clickable { onActionClicked(balances) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The footer label comes from balances.actionLabel, and the whole rounded row is
                // the click target, passing the balances to onActionClicked.
                Text(
                    text = balances.actionLabel,
                    modifier = Modifier.padding(vertical = appDimens().spaceMedium),
                    color = appColors().textPrimary,
                    style = appTypography().label
                )
                // Pushes the trailing chevron to the right edge of the footer.
                Spacer(Modifier.weight(1f))
                // The circle is decorative, and its icon has a null contentDescription, so screen
                // readers only announce the footer label.
                Box(
                    modifier = Modifier
                        .size(IconSize.Medium.size)
                        .background(SurfaceColor, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // Icon size is Small inside a Medium circle, so the chevron sits centred with
                    // a margin.
                    Icon(
                        painter = painterResource(R.drawable.ic_chevron_up),
                        contentDescription = null,
                        modifier = Modifier.size(IconSize.Small.size),
                        tint = appColors().textPrimary
                    )
                }
            }
        }
    } else {
        // Collapsed View
        Text(
            text = balances.title,
            modifier = Modifier.padding(
                start = appDimens().spaceLarge,
                top = appDimens().spaceMedium,
                end = appDimens().spaceLarge
            ),
            color = appColors().textPrimary,
            style = appTypography().body
        )
    }
}

/**
 * Renders the two optional action buttons of a wallet.
 */
@Composable
fun WalletActions(
    balances: BalancesLoaded,
    onAction: (WalletAction) -> Unit
) {
    // SpaceBetween together with weight(1f) on each button means one visible button fills the
    // whole row, and two split it evenly with spaceSmall between them.
    Row(
        modifier = Modifier.padding(appDimens().spaceLarge),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The primary button uses AppButton's default style and sends WalletAction.Primary.
        if (balances.showPrimaryAction) {
            AppButton(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = appDimens().spaceSmall),
                size = ButtonSize.regular(),
                onClick = { onAction(WalletAction.Primary) },
                text = stringResource(R.string.btn_withdraw),
                icon = ImageVector.vectorResource(R.drawable.ic_withdraw)
            )
        }

        // The secondary button passes an explicit ButtonStyle: first a set of normal colours, then
        // a set of disabled colours, and it sends WalletAction.Secondary.
        if (balances.showSecondaryAction) {
            // With only this button visible, its start padding still applies, so it sits
            // spaceSmall in from the left.
            AppButton(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = appDimens().spaceSmall),
                style = ButtonStyle(
                    ButtonStyleSet(
                        appColors().secondaryButtonBackground,
                        appColors().secondaryButtonContent,
                        appColors().secondaryButtonBorder,
                        appColors().secondaryButtonIcon
                    ),
                    ButtonStyleSet(
                        appColors().secondaryButtonDisabledBackground,
                        appColors().secondaryButtonDisabledContent,
                        appColors().secondaryButtonDisabledBorder,
                        appColors().secondaryButtonDisabledIcon
                    )
                ),
                size = ButtonSize.regular(),
                onClick = { onAction(WalletAction.Secondary) },
                text = stringResource(R.string.btn_send),
                icon = ImageVector.vectorResource(R.drawable.ic_send)
            )
        }
    }
}

/**
 * Renders a label on the left and its value on the right.
 */
@Composable
fun InfoRow(
    label: String,
    value: String,
    static: Boolean
) {
    // The vertical spaceSmall padding here is the row spacing that WalletCard's header relies on
    // when items are present.
    Row(
        modifier = Modifier.padding(vertical = appDimens().spaceSmall)
    ) {
        // When static is true, the label is indented by spaceLarge; the value stays right-aligned
        // either way.
        Text(
            text = label,
            modifier = Modifier.padding(start = if (static) appDimens().spaceLarge else appDimens().spaceNone),
            color = appColors().textPrimary,
            style = appTypography().body
        )
        // The spacer keeps label and value at opposite ends however short the label is.
        Spacer(Modifier.weight(1f))
        // Value text has no weight or max lines, so a long label and a long value share the width
        // with no reserved space.
        Text(
            text = value,
            color = appColors().textPrimary,
            style = appTypography().body
        )
    }
}

/**
 * Connects the view model's uiState and its four callbacks to the wallet UI through
 * UiStateContent.
 */
@Composable
fun WalletScreen(viewModel: PriroVoViewModel, modifier: Modifier = Modifier) {
    // collectAsState returns a State, not its value, so the whole State object is handed to
    // UiStateContent.
    val state = viewModel.uiState.collectAsState()
    // Remembered per State instance, the lambda ignores its argument and reads state.value when
    // called, so it always sees the latest emission.
    val stateKey = remember(state) { { _: Any? -> state.value } }
    // Arguments are positional: state, the key lambda, the placeholder slot, then the content slot
    // that receives BalancesLoaded.
    UiStateContent(
        state,
        stateKey,
        { WalletPlaceholder() },
        { balances: BalancesLoaded ->
            WalletContent(
                modifier = modifier,
                balances = balances,
                onBalanceClick = viewModel::onBalanceClick,
                onAction = viewModel::onAction,
                onInfoDialogResult = viewModel::onInfoDialogResult,
                onExpandedChange = viewModel::onExpandedChange
            )
        }
    )
}

/**
 * Owns the expanded and dialog flags for one wallet card and wires the child composables to the
 * callbacks passed in.
 */
@Composable
fun WalletContent(
    modifier: Modifier,
    balances: BalancesLoaded,
    onBalanceClick: (BalancesLoaded) -> Unit,
    onAction: (WalletAction) -> Unit,
    onInfoDialogResult: (Boolean) -> Unit,
    onExpandedChange: (Boolean) -> Unit
) {
    // Expansion is local remember state, so it starts collapsed whenever WalletContent enters
    // composition, whatever the view model holds.
    var isExpanded by remember { mutableStateOf(false) }
    // Back collapses the expanded card first
    BackHandler(enabled = isExpanded) {
        // The back handler is enabled only while expanded, so back first collapses the card and a
        // later press falls through to outer handlers.
        isExpanded = false
        // Only this path calls onExpandedChange; the arrow toggle in ExpandableBalance flips
        // isExpanded without reporting it.
        onExpandedChange(false)
    }

    // Held as a MutableState, not delegated, so the lambdas below write showInfoDialog.value
    // directly.
    val showInfoDialog = remember { mutableStateOf(false) }
    // Arguments in order: visibility, title, message from balances.infoDialog, then two callbacks
    // that report true and false to onInfoDialogResult.
    InfoDialog(
        showInfoDialog.value,
        balances.title,
        balances.infoDialog.message,
        { onInfoDialogResult(true) },
        {
            // The flag is cleared before the result is reported, so the dialog hides on the next
            // recomposition whatever the callback does.
            showInfoDialog.value = false
            onInfoDialogResult(false)
        }
    )

    // animateContentSize comes before padding, so height changes from expanding or from optional
    // children animate. IntrinsicSize.Min sizes the card to its children's minimum intrinsic
    // height.
    Card(
        modifier = modifier
            .animateContentSize()
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(
                start = appDimens().spaceLarge,
                end = appDimens().spaceLarge,
                bottom = appDimens().spaceLarge
            )
    ) {
        // onToggleClicked flips isExpanded in place, and the balance-visibility tap goes straight
        // to the view model's onBalanceClick.
        ExpandableBalance(
            balances = balances,
            isExpanded = isExpanded,
            onToggleClicked = { isExpanded = !isExpanded },
            onActionClicked = onBalanceClick
        )
        // WalletCard receives the same isExpanded, and its footer tap also goes to onBalanceClick,
        // so both areas report the same BalancesLoaded.
        WalletCard(
            isExpanded = isExpanded,
            balances = balances,
            onActionClicked = onBalanceClick,
            onInfoClicked = { showInfoDialog.value = true }
        )
        // Actions render below the card body in both expanded and collapsed states.
        WalletActions(balances = balances, onAction = onAction)
    }
}

/**
 * Loading placeholder shown in place of the wallet card.
 */
@Composable
fun WalletPlaceholder() {
    // Padding is applied before the gradient background, so the rounded gradient is inset by
    // spaceLarge horizontally and spaceSmall vertically. Its height is fixed at 180dp whatever the
    // loaded card's size.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = appDimens().spaceLarge, vertical = appDimens().spaceSmall)
            .background(
                brush = appColors().cardGradient,
                shape = RoundedCornerShape(appDimens().cornerRadius)
            )
            .height(180.dp)
            .fillMaxWidth()
    ) {
        // shimmer is applied to the inner column so only the placeholder shapes shimmer, not the
        // gradient.
        Column(modifier = Modifier.shimmer(appColors().placeholder)) {
            // A weighted spacer pushes the circle to the right end of the top row.
            Row(modifier = Modifier.fillMaxWidth()) {
                // Takes all width left of the circle.
                Spacer(Modifier.weight(1f))
                // Sits top-right in the placeholder.
                PlaceholderCircle(appColors().placeholder)
            }
            // The vertical weighted spacer separates the top circle from the bottom bars.
            Spacer(Modifier.weight(1f))
            // Two equal-weight bars form the bottom row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The left bar is inset spaceLarge from the start and spaceXSmall from its
                // neighbour, with spaceLarge below.
                PlaceholderBar(
                    appColors().placeholder,
                    Modifier
                        .weight(1f)
                        .padding(
                            start = appDimens().spaceLarge,
                            end = appDimens().spaceXSmall,
                            bottom = appDimens().spaceLarge
                        )
                )
                // Mirrors the left bar, so the gap between the bars totals two spaceXSmall.
                PlaceholderBar(
                    appColors().placeholder,
                    Modifier
                        .weight(1f)
                        .padding(
                            start = appDimens().spaceXSmall,
                            end = appDimens().spaceLarge,
                            bottom = appDimens().spaceLarge
                        )
                )
            }
        }
    }
}
