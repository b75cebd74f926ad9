/*
 * Runs the account's user verification, turns the result into JSON with the plugin's Gson, and
 * completes the callback with it when one was given.
 */
package account.bridge

import app.accountwrapper.SyncWorker as ProfileRepositoryImpl
import app.theme.Deferred2
import app.theme.Deferred2 as DeferredImpl
import com.cylanix.unifiedmodules.account.plugin.VerifyUserDTO

class VerifyUserFetch(
    private val plugin: AccountPlugin,
    private val callback: Deferred2?
) {
    /**
     * Verification still runs with a null callback; both casts throw on a type mismatch.
     */
    suspend fun fetch() {
        val status = (plugin.account as ProfileRepositoryImpl).verifyUser() as VerifyUserDTO
        if (callback != null) {
            val payload = plugin.gson.toJson(status)
            (callback as DeferredImpl).complete(payload)
        }
    }
}
