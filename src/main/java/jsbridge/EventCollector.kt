package jsbridge

import app.deeplink.DeepLinkError
import app.deeplink.DeepLinkLoaded
import app.deeplink.DeepLinkState
import app.pelmeto.WebViewIntentFactory
import app.ui2.GeolocationTroubleshooterUiState
import com.cylanix.libs.appsflyer.ui.AppsflyerDeepLinkActivity
import com.cylanix.libs.location.errorlauncher.ui.GeolocationTroubleshooterActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collectors of the screens' state flows, one per [id], each handing a state to [target]:
 * 1, the geolocation troubleshooter (ErrorStateCollector): once the run is done the activity
 * closes; 2, the AppsFlyer deep-link splash (DeepLinkLaunchCoroutine): once the deep link is
 * loaded, or failed with its fallback URL, that URL opens in the web container and the splash
 * closes. Id 8 (ObserveAccountBlock, the account wrapper's session updates) is not written: its
 * wrapper class is not written yet.
 */
class EventCollector(
    private val target: Any,
    private val id: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (id) {
            1 -> {
                val activity = target as GeolocationTroubleshooterActivity
                if ((value as GeolocationTroubleshooterUiState).isTroubleshooterDone) {
                    activity.finish()
                }
            }
            2 -> {
                val activity = target as AppsflyerDeepLinkActivity
                // While the lookup runs (CallbackRequest.initial) the splash stays.
                val url = when (val result = (value as DeepLinkState).appsflyerDeepLinkResult) {
                    is DeepLinkLoaded -> result.deepLinkUrl
                    is DeepLinkError -> result.fallbackUrl
                    else -> return
                }
                val intentFactory = activity.viewModelFactory as WebViewIntentFactory
                activity.startActivity(intentFactory.createWebViewIntent(url))
                activity.finish()
            }
        }
    }
}
