package browser

import android.content.Context
import android.content.Intent
import android.net.Uri
import urllauncher.ExternalUrlLauncher

/**
 * The app's [ExternalUrlLauncher]: opens a URL in the app that the system picks for it (a browser,
 * the dialler, ...), outside the container's web view, from the application context.
 */
class ContextBridge(private val context: Context) : ExternalUrlLauncher {

    override fun launch(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            // The application context is not an activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
