/*
 * Fetches the account's authentication status, turns it into JSON with the plugin's Gson, and
 * completes the callback with that string when a callback was given.
 */
package account.bridge

import app.accountwrapper.SyncWorker as ProfileRepositoryImpl
import app.theme.Deferred2
import app.theme.Deferred2 as DeferredImpl
import com.cylanix.unifiedmodules.account.plugin.AuthenticationStatusDTO

class AuthenticationStatusFetch(
    private val plugin: AccountPlugin,
    private val callback: Deferred2?
) {
    /**
     * The status is fetched even with a null callback; the casts throw if account or the result
     * has another type.
     */
    suspend fun fetch() {
        val status = (plugin.account as ProfileRepositoryImpl).getAuthenticationStatus() as AuthenticationStatusDTO
        if (callback != null) {
            val payload = plugin.gson.toJson(status)
            (callback as DeferredImpl).complete(payload)
        }
    }
}
