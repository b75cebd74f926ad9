package expand

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import account.hub.ExpansionState
import app.R

/**
 * The chevron of a menu row with children (app.menu.CategoryHeader): up while the row is
 * expanded, down while collapsed, in [color], described by the row's [label]. NONE draws nothing.
 */
@Composable
fun ExpandCollapseIcon(state: ExpansionState, label: String, color: Color, modifier: Modifier) {
    val drawable = when (state) {
        ExpansionState.PARENT_EXPANDED -> R.drawable.ic_chevron_up
        ExpansionState.PARENT_COLLAPSED -> R.drawable.ic_chevron_down
        ExpansionState.NONE -> return
    }
    Icon(painter = painterResource(drawable), contentDescription = label, modifier = modifier, tint = color)
}
