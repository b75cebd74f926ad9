package app.core2

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/**
 * Modifier helpers of the account hub's rows (app.screens): a row part that is clickable only
 * while it has a target.
 */
object ApplicationResolver {
    /** [modifier] made clickable with [onClick] when [enabled]; otherwise [modifier] as it is. */
    fun conditionalClickable(modifier: Modifier, enabled: Boolean, onClick: () -> Unit): Modifier =
        if (enabled) modifier.clickable(onClick = onClick) else modifier
}
