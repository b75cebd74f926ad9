/*
 * Completes the deferred with JSON such as {"installationId":"abc"} built from the config's
 * installation id.
 */
package webview2

import app.config7.CoreConfig
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.cancel
import org.json.JSONObject

internal class InstallationIdFetcher(
    private val installationIdProvider: CoreConfig,
    private val callback: CompletableDeferred<String>?
) {

    suspend fun fetch() {
        val jsonObject = JSONObject().put(
            "installationId",
            installationIdProvider.getInstallationId() ?: run {
                // With no id the deferred is cancelled and the early return skips complete; a null
                // callback makes both calls do nothing.
                callback?.cancel("CoreConfig: InstallationId has not been found")
                return
            }
        )
        callback?.complete(jsonObject.toString())
    }
}
