package permissions.bridge

import com.google.gson.Gson
import Af.GeometryUtils
import webbridge.HttpClientProvider

class PrivacyPermissionBridge(
    val gson: Gson
) : HttpClientProvider {

    /**
     * id and name hold the same string, as in the location and notification bridges.
     */
    override val id: String = "cylanix/fnv-container/permission-privacy"

    override val route: List<String>? = null

    override val name: String = "cylanix/fnv-container/permission-privacy"

    /**
     * Messages go to GeometryUtils.handleMessage, as in the other permission bridges.
     */
    override fun onMessage(message: String?): Unit = GeometryUtils.handleMessage(message)

    override val handlerMap: Map<String, EventHandlerWeb> = mapOf(
        "requestPermission" to requestPermission()
    )

    private fun requestPermission(): EventHandlerWeb = {
    }

    companion object
}
