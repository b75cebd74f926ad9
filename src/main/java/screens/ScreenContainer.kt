package screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The frame of a native screen (the geolocation troubleshooter, AppHelpers.ActionContent): the
 * screen's content over the whole window and, while [isLoading], a progress indicator in the
 * middle. With [showContentWhileLoading] false the content is left out while loading.
 */
@Composable
fun ScreenContainer(
    isLoading: Boolean,
    showContentWhileLoading: Boolean,
    content: @Composable () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        if (!isLoading || showContentWhileLoading) {
            content()
        }
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}
