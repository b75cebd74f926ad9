/*
 * Serves the privacy-permission web bridge. Its requestPermission handler answers at once, without
 * a coroutine or status store, and always reports the permission as granted.
 */
package permissions.bridge

import com.cylanix.libs.permissions.shared.IsPermissionGrantedDTO
import com.google.gson.Gson
import Af.GeometryUtils
import webbridge.HttpClientProvider

class PrivacyPermissionBridge(
    val gson: Gson
) : HttpClientProvider {

    override val id: String = "cylanix/fnv-container/permission-privacy"

    override val urlBlockList: List<String>? = null

    override val namespace: String = "cylanix/fnv-container/permission-privacy"

    override fun onUrlBlocked(message: String): Unit = GeometryUtils.handleMessage(message)

    override val handlers: Map<String, EventHandlerWeb> = mapOf(
        "requestPermission" to requestPermission()
    )

    /**
     * The payload is ignored, and a null deferred leaves the request unanswered.
     */
    private fun requestPermission(): EventHandlerWeb = { _, response ->
        response?.complete(gson.toJson(IsPermissionGrantedDTO(true)))
    }

    companion object
}
