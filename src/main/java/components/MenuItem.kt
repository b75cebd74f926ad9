package components

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import account.hub.MenuItemState
import app.design.modifier.clickableItem
import app.menu.renderItem
import theme.appColors
import theme.appDimensions

/**
 * One child row of an expanded account menu item (MenuContent): the item's row (renderItem,
 * collapsed) that hands the item to [onMenuAction] when tapped, then a divider when
 * [shouldRenderMiddleDivider] is set.
 */
@Composable
fun MenuItem(
    item: MenuItemState,
    onMenuAction: (MenuItemState) -> Unit,
    shouldRenderMiddleDivider: Boolean,
    modifier: Modifier,
) {
    renderItem(item, false, modifier.clickableItem { onMenuAction(item) })
    if (shouldRenderMiddleDivider) {
        Divider(color = appColors().borderColor, thickness = appDimensions().borderWidth)
    }
}
