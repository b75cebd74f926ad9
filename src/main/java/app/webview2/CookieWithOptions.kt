/*
 * Holds a region cookie's value and optional options under one fixed key, with equality, hashing
 * and text based on those values.
 */
package app.webview2

import java.util.Objects

class CookieWithOptions(
    val value: String,
    val options: ImageWrapper?
) {
    /**
     * The key is the same for every instance, so equality turns on value and options.
     */
    val key: String = "X-Sportsbook-Region"

    override fun equals(other: Any?): Boolean {
        if (other is CookieWithOptions) {
            if (key == other.key && value == other.value && options == other.options) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int = Objects.hash(key, value, options)

    override fun toString(): String =
        "CookieWithOptions(key='$key', value='$value', options=$options)"
}
