/*
 * Exposes the given Context through the Preferences interface's context property.
 */
package app.ui2

import android.content.Context

class ContextHolder(
    override val context: Context
) : Preferences {
    companion object
}
