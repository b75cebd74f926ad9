/*
 * Wraps a Play link function so that two handlers are equal and hash alike exactly when they hold
 * the same function.
 */
package app.support

import android.content.Context

internal class PlayLinkHandler(val function: (Context, String) -> Boolean) {
    override fun equals(other: Any?): Boolean =
        other is PlayLinkHandler && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
