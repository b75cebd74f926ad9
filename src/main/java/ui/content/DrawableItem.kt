/*
 * Content item that shows a Drawable icon, with value equality over all seven properties.
 */
package ui.content

import android.graphics.drawable.Drawable
import ui.badge.Badge

/** Content item backed by a [Drawable]. */
class DrawableItem(
    override val icon: Drawable,
    override val label: LabelText,
    val count: Int,
    val badge: Badge?,
    val description: String?,
    val enabled: Boolean,
    val visible: Boolean
) : ContentItem() {
    /**
     * Compares all seven properties. Badge and description may both be null, and then they count
     * as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DrawableItem &&
            icon == other.icon &&
            label == other.label &&
            count == other.count &&
            badge == other.badge &&
            description == other.description &&
            enabled == other.enabled &&
            visible == other.visible
    }

    /**
     * Combines the fields in the same order as `equals` with multiplier 31. A null badge or
     * description adds 0, and Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = icon.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + count.hashCode()
        result = 31 * result + (badge?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + enabled.hashCode()
        result = 31 * result + visible.hashCode()
        return result
    }
}
