/*
 * Turns a tree of MenuItem values into display states for a menu. collectMenuItems walks the tree
 * depth-first. It hides an item whose action fails the caller's filter, or a nested item with
 * nothing usable below it. It then builds the visible children first and derives icons,
 * description, VIP flags and bonus text. The filter and the suspending bonus text transformer pass
 * unchanged to every level, and the returned depth threads through a fold so hidden siblings leave
 * no gaps in the positions.
 */
package account.hub

import app.sybetix.BalanceDetailsAction
import app.sybetix.Delegated
import app.sybetix.MenuItem
import app.sybetix.NestedAction
import app.sybetix.PreAlert
import app.auth3.getProductName
import app.domain.AppDomain
import app.domain.CasinoDomain
import app.domain.SportsbookDomain

/**
 * Display state for one row; children holds only the visible sub-rows, and for rows built by
 * collectMenuItems, position is the row's place among its visible siblings, counted from the depth
 * the call started with.
 */
class MenuItemState(
    leadingIcon: String?,
    trailingIcon: String?,
    label: String,
    description: String?,
    children: List<MenuItemState>?,
    tint: String?,
    action: BalanceDetailsAction?,
    preAlert: PreAlert?,
    isVip: Boolean,
    vipProduct: String?,
    bonusBetsText: String?,
    hasLightBackground: Boolean,
    id: String,
    position: Int
) {
    val leadingIcon: String? = leadingIcon
    val trailingIcon: String? = trailingIcon
    val label: String = label
    val description: String? = description
    val children: List<MenuItemState>? = children
    /**
     * Fixed at false, so although hashCode and toString include it, states that compare equal
     * still hash alike.
     */
    val isExpanded: Boolean = false
    /**
     * Whether the item's children stand flush with it rather than indented (app.menu.MenuContent);
     * off, as nothing here sets it, and left out of equals like isExpanded.
     */
    val isFlat: Boolean = false
    val tint: String? = tint
    val action: BalanceDetailsAction? = action
    val preAlert: PreAlert? = preAlert
    val isVip: Boolean = isVip
    val vipProduct: String? = vipProduct
    val bonusBetsText: String? = bonusBetsText
    val hasLightBackground: Boolean = hasLightBackground
    val id: String = id
    val position: Int = position

    companion object {
        /**
         * Returns the state for item, or null when it is hidden, paired with the depth the next
         * sibling should use: depth + 1 after a shown item, and depth unchanged after a hidden
         * one. Example: siblings A, B and C built from depth 1 with B hidden give A position 1, B
         * returns 2 unchanged, and C gets position 2.
         */
        public suspend fun collectMenuItems(
            item: MenuItem,
            appDomain: AppDomain?,
            bonusDelegatedActionFilter: (BalanceDetailsAction) -> Boolean,
            bonusTextTransformer: suspend (String) -> String?,
            depth: Int,
        ): Pair<MenuItemState?, Int> {
            val nestedItems: List<MenuItem>? = item.nestedItems

            // Hide the item when its own action doesn't pass the filter
            val shouldShowItself: Boolean = bonusDelegatedActionFilter.invoke(item.action)
            if (!shouldShowItself) {
                return null to depth
            }

            // Handle nested items
            if (item.action is NestedAction) {
                // A NestedAction item with a null or empty child list is hidden before any child
                // is built.
                if (nestedItems == null || nestedItems.isEmpty()) {
                    return null to depth
                }
                val delegatedNestedItems: List<MenuItem> =
                    nestedItems.filter { nestedItem -> nestedItem.action is Delegated }
                // When at least one child is not Delegated, this check never hides the item; for
                // example, one Delegated child failing the filter plus one other child keeps it
                // shown.
                val allNestedItemsAreDelegated: Boolean =
                    nestedItems.all { nestedItem -> nestedItem.action is Delegated }
                // With only delegated children, at least one of them has to pass the filter
                if (allNestedItemsAreDelegated &&
                    !delegatedNestedItems.any { bonusDelegatedActionFilter.invoke(it.action) }
                ) {
                    return null to depth
                }
            }

            // Children are numbered from 1 whatever this item's depth, each built at the depth the
            // previous sibling returned. Hidden children are dropped, so the list may be empty
            // rather than null.
            var childDepth = 1
            val children: List<MenuItemState>? = nestedItems?.fold(emptyList<MenuItemState>()) { acc, child ->
                val (menuItem: MenuItemState?, nextDepth: Int) =
                    MenuItemState.collectMenuItems(
                        item = child,
                        appDomain = appDomain,
                        bonusDelegatedActionFilter = bonusDelegatedActionFilter,
                        bonusTextTransformer = bonusTextTransformer,
                        depth = childDepth,
                    )
                // A hidden child returns the depth it was given, so the next visible sibling takes
                // the position it would have used.
                childDepth = nextDepth
                return@fold if (menuItem != null) acc + menuItem else acc
            }

            // VIP items without an own icon get the logo of the current product
            val leadingIcon: String? = item.leadingIcon ?: if (item.isVipItem && appDomain != null) {
                when (appDomain) {
                    is SportsbookDomain -> "vip_logo_sbk"
                    is CasinoDomain -> "vip_logo_cas"
                    else -> null
                }
            } else {
                null
            }
            val trailingIcon: String? = item.trailingIcon
            val label: String = item.label
            // Built from the labels of every nested item, shown or hidden, for example "Deposit,
            // Withdraw"; it is null when nestedItems is null and empty when the list is empty.
            val description: String? = nestedItems?.joinToString(", ") { it.label }
            val tint: String? = item.tint
            val actionDetails: BalanceDetailsAction = item.action
            val preAlert: PreAlert? = item.preAlert
            val isVip: Boolean = item.isVipItem
            // Set for every item once a domain is given, whether or not the item is VIP.
            val vipProduct: String? = appDomain?.let { getProductName(it) }
            val bonusBetsOperand: String? = item.bonusesOperand
            var bonusBetsText: String? = null
            // The transformer runs only when an operand is present, and because the children were
            // folded above, their transforms complete before this item's.
            if (bonusBetsOperand != null) {
                bonusBetsText = bonusTextTransformer.invoke(bonusBetsOperand)
            }
            // True only for VIP items whose product name is neither "sportsbook" nor "casino";
            // with no domain the name is null, which is not in the list, so a VIP item then gets
            // true.
            val hasLightBackground: Boolean =
                item.isVipItem && appDomain?.let { getProductName(it) } !in listOf("sportsbook", "casino")

            val menuItemState = MenuItemState(
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                label = label,
                description = description,
                children = children,
                tint = tint,
                action = actionDetails,
                preAlert = preAlert,
                isVip = isVip,
                vipProduct = vipProduct,
                bonusBetsText = bonusBetsText,
                hasLightBackground = hasLightBackground,
                id = item.id,
                position = depth
            )

            return menuItemState to (depth + 1)
        }
    }

    /**
     * Children are compared as lists, element by element, so two states are equal only when their
     * whole subtrees match in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MenuItemState) return false
        if (this.leadingIcon != other.leadingIcon) return false
        if (this.trailingIcon != other.trailingIcon) return false
        if (this.label != other.label) return false
        if (this.description != other.description) return false
        if (this.children != other.children) return false
        if (this.tint != other.tint) return false
        if (this.action != other.action) return false
        if (this.preAlert != other.preAlert) return false
        if (this.isVip != other.isVip) return false
        if (this.vipProduct != other.vipProduct) return false
        if (this.bonusBetsText != other.bonusBetsText) return false
        if (this.hasLightBackground != other.hasLightBackground) return false
        if (this.id != other.id) return false
        if (this.position != other.position) return false

        return true
    }

    override fun hashCode(): Int {
        var res = leadingIcon.hashCode()
        res = 31 * res + trailingIcon.hashCode()
        res = 31 * res + label.hashCode()
        res = 31 * res + description.hashCode()
        res = 31 * res + children.hashCode()
        res = 31 * res + tint.hashCode()
        res = 31 * res + isExpanded.hashCode()
        res = 31 * res + action.hashCode()
        res = 31 * res + preAlert.hashCode()
        res = 31 * res + isVip.hashCode()
        res = 31 * res + vipProduct.hashCode()
        res = 31 * res + bonusBetsText.hashCode()
        res = 31 * res + hasLightBackground.hashCode()
        res = 31 * res + id.hashCode()
        res = 31 * res + position.hashCode()
        return res
    }

    override fun toString(): String {
        return "MenuItemState(leadingIcon=$leadingIcon, trailingIcon=$trailingIcon, label=$label, " +
            "description=$description, children=$children, tint=$tint, isExpanded=$isExpanded, " +
            "action=$action, preAlert=$preAlert, isVip=$isVip, vipProduct=$vipProduct, " +
            "bonusBetsText=$bonusBetsText, hasLightBackground=$hasLightBackground, id=$id, " +
            "position=$position)"
    }
}
