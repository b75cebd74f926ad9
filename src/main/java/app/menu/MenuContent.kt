/*
 * Renders one menu entry as a bordered, rounded card whose header either runs the entry's action
 * or toggles its child list. Expansion is kept in local remembered state, and each value is
 * reported through onItemExpandedOrCollapsed. The header's accessibility description switches
 * between expand and collapse wording to match. When the card is expanded, each child is drawn
 * with MenuItem, indented unless the state is flat.
 */
package app.menu

import androidx.annotation.StringRes
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import components.MenuItem
import app.menu.renderItem as MenuItemHeader
import account.hub.MenuItemState as MenuItemModel
import app.design.modifier.clickableItem
import modifiers.outlined
import modifiers.thenIf
import androidx.compose.foundation.shape.RoundedCornerShape as roundedShape
import theme.appColors
import theme.appDimensions
import ui.RememberedEffect
import androidx.compose.ui.res.stringResource as getString
import androidx.compose.ui.draw.clip as clipTo

@Composable
fun MenuContent(
    state: MenuItemModel,
    onMenuAction: (MenuItemModel) -> Unit,
    onItemExpandedOrCollapsed: (MenuItemModel, Boolean, Boolean, Boolean) -> Unit,
    modifier: Modifier,
) {
    val isExpanded = remember { mutableStateOf(false) }

    // The trailing flags passed from here are always true and false.
    RememberedEffect(isExpanded.value) {
        onItemExpandedOrCollapsed(state, isExpanded.value, true, false)
    }

    // Items with children announce whether they will expand or collapse.
    val label =
        run {
            var menuItemLabel = state.label
            // Leaf items keep their plain label; e.g. a parent labelled Settings reads as the
            // collapse string formatted with Settings while open, and as the expand string while
            // closed.
            if (!state.children.isNullOrEmpty()) {
                menuItemLabel =
                    if (isExpanded.value) {
                        getString(R_id_collapse_label, menuItemLabel)
                    } else {
                        getString(R_id_expand_label, menuItemLabel)
                    }
            }
            menuItemLabel
        }

    // animateContentSize lets the card resize smoothly as children appear or disappear.
    val boxModifier = modifier.animateContentSize().fillMaxWidth(1f)
    Box(
        modifier =
            outlined(
                appDimensions().borderWidth,
                appColors().borderColor,
                boxModifier,
                roundedShape(appDimensions().cornerRadius),
            ).clipTo(roundedShape(appDimensions().cornerRadius))
                .background(appColors().backgroundColor),
    ) {
        Column(modifier = modifier) {
            val expanded = isExpanded.value
            val headerModifier =
                modifier.padding(
                    appDimensions().contentPadding,
                    appDimensions().contentPadding,
                    appDimensions().contentPadding,
                    appDimensions().contentPadding,
                )
            // The content description is replaced with label, so screen readers hear the expand or
            // collapse wording.
            MenuItemHeader(
                state,
                expanded,
                headerModifier
                    .clickableItem {
                        // Clicking a parent only toggles it and never calls onMenuAction for the
                        // parent itself.
                        if (state.children.isNullOrEmpty()) {
                            onMenuAction(state)
                        } else {
                            isExpanded.value = !isExpanded.value
                        }
                    }
                    .semantics(mergeDescendants = false) { contentDescription = label },
            )

            // A null children list draws nothing even while expanded.
            if (isExpanded.value) {
                state.children?.let { children ->
                    Column(modifier = modifier.thenIf(!state.isFlat, MenuContentParts.childrenIndent)) {
                        // A divider follows each child except the last, unless that child has
                        // children of its own; e.g. with three leaf children, items 0 and 1 get
                        // one and item 2 does not.
                        children.forEachIndexed { i, menuItem ->
                            MenuItem(
                                item = menuItem,
                                onMenuAction = onMenuAction,
                                shouldRenderMiddleDivider = i < children.size - 1 || !menuItem.children.isNullOrEmpty(),
                                modifier = modifier,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Both string resources are formatted with the item's label.
 */
@StringRes private const val R_id_expand_label = 2131951866

@StringRes private const val R_id_collapse_label = 2131951867
