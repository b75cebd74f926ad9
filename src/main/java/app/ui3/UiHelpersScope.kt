package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.dispatch.IconSize
import app.webview.plugins.Capability

/** Helpers that callers bring in scope with `with(UiHelpers)`. */
object UiHelpers {

    /** Whether a page message on [topic] calling [method] is one this capability takes (see matches). */
    fun Capability.matchesTopicMethod(topic: String, method: String): Boolean = matches(topic, method)

    /** The logo at [image] (a web URL or a drawable's name) in [size], drawn by app.ui3.LogoImage. */
    @Composable
    fun LogoImage(image: String, size: IconSize, paddingStart: Dp, contentDescription: String, modifier: Modifier) {
        app.ui3.LogoImage(
            url = image,
            detectByDensity = false,
            size = size,
            paddingStart = paddingStart,
            contentDescription = contentDescription,
            modifier = modifier,
        )
    }
}
