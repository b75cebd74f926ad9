package app.deeplink

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.cylanix.libs.appsflyer.ui.AppsflyerDeepLinkActivity
import jsbridge.EventCollector

class DeepLinkLaunchCoroutine(
    private val activity: AppsflyerDeepLinkActivity,
) {
    suspend fun run() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Each state is handed to EventCollector with id 2 while repeatOnLifecycle runs.
            activity.viewModel.state.collect(EventCollector(activity, 2))
        }
    }
}
