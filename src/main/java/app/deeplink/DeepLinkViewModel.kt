/*
 * Holds the deep-link screen state in a MutableStateFlow and, once created, subscribes to
 * AppsFlyer deep links and starts the SDK. The state starts with CallbackRequest.initial as its
 * result. onDeepLinkError logs the error and replaces that result with a DeepLinkError carrying
 * fallbackUrl, keeping branding and splash copy. state is the same mutable flow, so collectors see
 * every update.
 */
package app.deeplink

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui2.IndexedConsumer as DeepLinkCallback
import app.datadog.Logger2
import app.games.category.GameCategory
import app.ui2.MultiLambda
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tracking.AppsFlyerTracker
import attribution.AttributionDataSource as ReminderRepository

class DeepLinkViewModel(
    branding: GameCategory,
    splashScreenCopy: String,
    val fallbackUrl: String,
    val appsflyer: ReminderRepository,
    val logger: Logger2,
) : ViewModel() {
    val mutableState = MutableStateFlow(
        DeepLinkState(
            branding = branding,
            splashScreenCopy = splashScreenCopy,
            appsflyerDeepLinkResult = CallbackRequest.initial,
        ),
    )

    val state = mutableState

    init {
        // The subscription is made before start, so the deep-link callback is in place before the
        // SDK begins; the cast throws if the repository is not an AppsFlyerTracker.
        viewModelScope.launch {
            val tracker = appsflyer as AppsFlyerTracker
            val onDeepLinkResult = DeepLinkCallback(this@DeepLinkViewModel, 2)
            val appsFlyerLib = tracker.appsFlyerLib
            appsFlyerLib.subscribeForDeepLink(MultiLambda(5, tracker, onDeepLinkResult))
            appsFlyerLib.start(tracker.context)
        }
    }

    fun onDeepLinkError(error: String?) {
        logger.logError(
            "AppsflyerDeepLinkViewModel",
            "Error loading deeplink result from Appsflyer: $error",
        )
        // update applies the copy atomically, so a concurrent change to other fields is not lost.
        mutableState.update {
            it.copy(appsflyerDeepLinkResult = DeepLinkError(fallbackUrl))
        }
    }

    companion object
}
