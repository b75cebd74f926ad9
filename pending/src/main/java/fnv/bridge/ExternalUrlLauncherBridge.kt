package fnv.bridge

import app.location.errorlauncher.BridgeDispatcher
import bridge.BridgeProvider
import com.google.gson.Gson
import urllauncher.ExternalUrlLauncher
import Af.GeometryUtils

class ExternalUrlLauncherBridge(
    private val externalUrlLauncher: ExternalUrlLauncher,
    private val gson: Gson,
) : BridgeProvider {

    override val bridgeName: String = "cylanix/fnv-container/external-url-launcher"

    override fun getId(): String = bridgeName

    /**
     * Opens the requested URL, then accepts the bridge request.
     */
    private val launch = handler<LaunchExternalUrlRequest> {
        externalUrlLauncher.openUrl(it.url)
        accept()
    }

    /**
     * The message name launchExternalUrlName maps to the launch handler, and it is the only entry.
     */
    private val handlers: Map<String, BridgeDispatcher> =
        mapOf(launchExternalUrlName to launch)

    companion object {
        internal const val launchExternalUrlName = "launchExternalUrl"
    }

    /**
     * This bridge declares no events.
     */
    override fun getEvents(): List<Any>? = null

    override fun handleMessage(message: String) {
        GeometryUtils.process(message)
    }

    override fun getHandlers(): Map<String, BridgeDispatcher> = handlers
}
