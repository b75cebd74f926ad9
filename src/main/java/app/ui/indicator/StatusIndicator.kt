package app.ui.indicator

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A status indicator in [modifier]'s box: an indeterminate spinner while the work runs, nothing
 * once it is [isComplete] or has [isError]. [defaults] is the caller's default-argument mask.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun StatusIndicator(modifier: Modifier, isComplete: Boolean, isError: Boolean, defaults: Int) {
    Box(modifier, contentAlignment = Alignment.Center) {
        if (!isComplete && !isError) {
            CircularProgressIndicator()
        }
    }
}
