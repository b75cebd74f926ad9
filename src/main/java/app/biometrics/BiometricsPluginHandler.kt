/*
 * Serves the account-biometrics web plugin: it advertises one capability that lists every
 * BiometricsMethod id, and WebViewMessageRouter feeds its incoming messages. pluginMethodCoroutine
 * stores the caller's promise in pendingPromises under the method before calling the matching
 * suspend method here. Each of those methods runs one repository operation and then settles
 * whatever promise is stored for its method. A payload without "data" rejects the promise instead.
 */
package app.biometrics

import app.biometrics.BiometricSuccess
import app.biometrics2.PromoteAndSetCredentials
import app.biometrics2.SetCredentialsAction
import app.theme.Deferred2
import app.webview.plugins.Capability
import app.webview.plugins.CorePlugin
import app.biometrics.model.AlertData
import app.biometrics.model.BiometricsMethod
import app.functions.FiveArgFunction
import account.login.WebViewMessageRouter
import app.device.DeviceInfo
import Af.safeGet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.biometric.DeleteCredentialsUseCase
import app.biometric.GetBiometricsAvailabilityUseCase
import app.biometric.GetCredentialsUseCase
import app.biometric.PromoteAndSetCredentialsUseCase
import app.biometric.SetCredentialsUseCase
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

/**
 * Web plugin dispatching the account biometrics methods and settling their pending promises.
 */
internal class BiometricsPluginHandler(
    val getBiometricsAvailabilityUseCase: GetBiometricsAvailabilityUseCase,
    val setCredentialsUseCase: SetCredentialsUseCase,
    val promoteAndSetCredentialsUseCase: PromoteAndSetCredentialsUseCase,
    val getCredentialsUseCase: GetCredentialsUseCase,
    val deleteCredentialsUseCase: DeleteCredentialsUseCase,
    val device: DeviceInfo,
    val coroutineScope: CoroutineScope
) : CorePlugin {

    override val id: String = "cylanix/account-biometrics/biometrics"
    override val urlBlockList: List<String>? = null
    override val dependencies: List<String> = emptyList()
    /**
     * The method set is built from BiometricsMethod.entries, so a new enum entry is advertised
     * without editing this list.
     */
    override val capabilities: Set<Capability> = setOf(
        Capability(
            1,
            "account-biometrics",
            BiometricsMethod.entries.map { it.methodId }.toSet()
        )
    )
    override val onUrlLoaded: ((Any?, Any?) -> Any?)? = null
    override val injectedJavascript: String? = null
    override val cookies: Map<String, String>? = null
    override val onMessage: FiveArgFunction = WebViewMessageRouter(this, 7)
    override val onUrlBlocked: ((Any?, Any?) -> Any?)? = null
    override val subscribedTopics: Set<String>? = null
    /**
     * One slot per method, which holds the most recent caller's promise. The suspend methods below
     * settle the slot's current occupant, not a promise passed to them.
     */
    val pendingPromises = ConcurrentHashMap<BiometricsMethod, Deferred2?>()

    suspend fun deleteCredentials(accountId: String) {
        val result = deleteCredentialsUseCase(accountId)
        // The repository result's value settles the promise directly, with no success check.
        pendingPromises[BiometricsMethod.DELETE_CREDENTIALS]?.complete(result.value)
    }

    suspend fun getCredentials(accountId: String) {
        // Calls the repository directly rather than invoking the use case.
        val result = getCredentialsUseCase.repository.getCredentials(accountId)
        val storedCredentials = if (result is BiometricSuccess) result.data else null
        // A non-success result and a success without data both resolve to the empty string, so the
        // web side cannot tell them apart.
        pendingPromises[BiometricsMethod.GET_CREDENTIALS]?.complete(storedCredentials ?: "")
    }

    suspend fun promoteAndSetCredentials(accountId: String, payload: JSONObject) {
        val data = payload.safeGet { it.getString("data") }
        // Missing or unreadable "data" rejects and returns before any dispatch or save.
        if (data == null) {
            pendingPromises[BiometricsMethod.PROMOTE_AND_SET_CREDENTIALS]
                ?.rejectPromise("Payload does not include data")
            return
        }
        // "alert" and each of its fields are optional; safeGet leaves any missing one null in
        // AlertData.
        val alert = payload.safeGet { it.getJSONObject("alert") }
        val alertData = AlertData(
            true,
            alert?.safeGet { it.getString("title") },
            alert?.safeGet { it.getString("subtitle") },
            alert?.safeGet { it.getString("description") },
            alert?.safeGet { it.getString("negativeButtonText") },
        )
        val repository = promoteAndSetCredentialsUseCase.repository
        // The action carrying the alert text is dispatched before saveCredentials. The save's
        // result, not the dispatch, settles the promise.
        repository.dispatch(repository.context, PromoteAndSetCredentials(alertData))
        val result = repository.saveCredentials(data, accountId)
        pendingPromises[BiometricsMethod.PROMOTE_AND_SET_CREDENTIALS]?.complete(result.value)
    }

    suspend fun setCredentials(accountId: String, payload: JSONObject) {
        val data = payload.safeGet { it.getString("data") }
        if (data == null) {
            // Same rejection as the promote path. The plain set carries no alert data, only
            // SetCredentialsAction.
            pendingPromises[BiometricsMethod.SET_CREDENTIALS]?.rejectPromise("Payload does not include data")
            return
        }
        val repository = setCredentialsUseCase.repository
        repository.dispatch(repository.context, SetCredentialsAction)
        val result = repository.saveCredentials(data, accountId)
        pendingPromises[BiometricsMethod.SET_CREDENTIALS]?.complete(result.value)
    }

    /** Fails the promise by cancelling it with [message]. */
    fun Deferred2.rejectPromise(message: String) {
        // The message travels as the cancellation cause, which is the only way these promises
        // report failure.
        cancel(CancellationException(message))
    }
}
