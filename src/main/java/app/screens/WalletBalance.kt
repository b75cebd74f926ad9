package app.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import account.hub.BalancesLoaded
import app.R
import app.dispatch.IconSize
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import theme.appColors
import theme.appTypography

/**
 * The active wallet's balance, or while hidden the same text with each digit masked, so the
 * hidden value keeps the shown one's shape.
 */
@Composable
fun BalanceValue(balances: BalancesLoaded, isVisible: Boolean) {
    val formatted = balances.activeWalletBalanceFormatted
    Text(
        text = if (isVisible) formatted else formatted.map { if (it.isDigit()) '•' else it }.joinToString(""),
        color = appColors().textPrimary,
        style = appTypography().body,
    )
}

/** The balance visibility toggle's icon: open while the balance shows, filled while it is hidden. */
@Composable
fun BalanceVisibilityIcon(isVisible: Boolean) {
    Icon(
        imageVector = if (isVisible) Icons.Outlined.Lock else Icons.Filled.Lock,
        contentDescription = stringResource(R.string.wallet_balance_title),
        modifier = Modifier.size(IconSize.Small.size),
        tint = appColors().textPrimary,
    )
}
