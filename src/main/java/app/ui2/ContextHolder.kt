package app.ui2

import android.content.Context

/**
 * Implements Preferences around the supplied Context. The companion object is empty.
 */
class ContextHolder(
    val context: Context
) : Preferences {
    companion object
}
