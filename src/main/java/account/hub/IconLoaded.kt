/*
 * Holds a loaded footer icon, which may be null, together with its body text as one IconState
 * value. Equality and hashing compare both fields, so two loads with the same icon and text are
 * equal.
 */
package account.hub

import app.sybetix.FooterIcon

class IconLoaded(icon: FooterIcon?, bodyText: String) : IconState {
    val icon: FooterIcon? = icon
    val bodyText: String = bodyText

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IconLoaded) return false

        if (this.icon != other.icon) return false
        if (this.bodyText != other.bodyText) return false

        return true
    }

    override fun hashCode(): Int {
        var s = icon.hashCode()
        s = 31 * s + bodyText.hashCode()
        return s
    }

    override fun toString(): String {
        return "Loaded(icon=$icon, bodyText=$bodyText)"
    }
}
