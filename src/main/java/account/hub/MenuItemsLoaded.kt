/*
 * Wraps a list of menu item states as an AuthEvent; two events are equal when the lists hold equal
 * items in the same order.
 */
package account.hub

class MenuItemsLoaded(menuItems: List<MenuItemState>) : AuthEvent {
    val menuItems: List<MenuItemState> = menuItems

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MenuItemsLoaded) return false

        if (this.menuItems != other.menuItems) return false

        return true
    }

    override fun hashCode(): Int {
        var s = menuItems.hashCode()
        return s
    }

    override fun toString(): String {
        return "Loaded(menuItems=$menuItems)"
    }
}
