package app.deeplink

import androidx.lifecycle.a0_2
import com.cylanix.libs.appsflyer.ui.AppsflyerDeepLinkActivity
import jsbridge.EventCollector

class DeepLinkLaunchCoroutine(
    private val activity: AppsflyerDeepLinkActivity,
) {
    suspend fun run() {
        a0_2.b(activity) {
            // Each state is handed to EventCollector with id 2 while a0_2.b runs.
            activity.viewModel.state.collect(EventCollector(activity, 2))
        }
    }
}
