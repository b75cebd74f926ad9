/*
 * Exposes an external-URL launcher as a bridge namespace with one handler, launchExternalUrl,
 * which is dispatched through a BridgeDispatcher. It defines no URL blocklist and passes
 * blocked-URL messages to GeometryUtils.process.
 */
package fnv.bridge

import app.location.errorlauncher.BridgeDispatcher
import webbridge.HttpClientProvider as BridgeProvider
import com.google.gson.Gson
import urllauncher.ExternalUrlLauncher
import Af.GeometryUtils

class ExternalUrlLauncherBridge(
    val externalUrlLauncher: ExternalUrlLauncher,
    val gson: Gson,
) : BridgeProvider {

    override val namespace: String = "cylanix/fnv-container/external-url-launcher"

    /**
     * The id reuses the namespace string, so the two always match.
     */
    override val id: String get() = namespace

    private val launch = BridgeDispatcher(this, 12)

    override val handlers: Map<String, BridgeDispatcher> =
        mapOf(launchExternalUrlName to launch)

    companion object {
        internal const val launchExternalUrlName = "launchExternalUrl"
    }

    override val urlBlockList: List<String>? get() = null

    override fun onUrlBlocked(message: String) {
        GeometryUtils.process(message)
    }

}
