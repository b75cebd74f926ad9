/*
 * Dispatches one plugin call: it registers the caller's promise in pendingPromises, or joins a
 * matching call still in flight, then runs the handler operation for the method. The handler
 * settles the promise through the map. An unknown method is rejected directly.
 */
package app.biometrics

import app.theme.Deferred2
import app.biometrics.model.BiometricsMethod
import org.json.JSONObject

internal suspend fun BiometricsPluginHandler.pluginMethodCoroutine(
    pluginMethod: BiometricsMethod?,
    pluginCallback: Deferred2?,
    accountId: String,
    payload: JSONObject,
    method: String
) {
    if (pluginMethod != null) {
        // A call of the same method still in flight: reuse its result.
        val pendingPromise = pendingPromises[pluginMethod]
        // The later caller waits on the earlier promise and returns without taking the slot or
        // running the operation. Two concurrent GET_CREDENTIALS calls therefore cause one
        // repository read, and both receive the same string.
        if (pendingPromise != null && pendingPromise.isActive) {
            val result = pendingPromise.await()
            pluginCallback?.complete(result)
            return
        }
        // Must precede the dispatch below, because each handler method completes the map's entry
        // rather than pluginCallback.
        pendingPromises[pluginMethod] = pluginCallback
    }
    when (pluginMethod) {
        BiometricsMethod.GET_AVAILABILITY -> {
            // Unlike BiometricsCredentialsPlugin.checkBiometrics, this path passes the account id
            // as the key.
            val status = getBiometricsAvailabilityUseCase.getStatus(accountId)
            val properties = JSONObject()
            properties.put("biometrics", status.name)
            properties.put("manufacturer", device.manufacturer)
            pendingPromises[BiometricsMethod.GET_AVAILABILITY]?.complete(properties.toString())
        }

        BiometricsMethod.SET_CREDENTIALS -> {
            setCredentials(accountId, payload)
        }

        BiometricsMethod.GET_CREDENTIALS -> {
            getCredentials(accountId)
        }

        BiometricsMethod.DELETE_CREDENTIALS -> {
            deleteCredentials(accountId)
        }

        BiometricsMethod.PROMOTE_AND_SET_CREDENTIALS -> {
            promoteAndSetCredentials(accountId, payload)
        }

        else -> {
            // A null pluginMethod skipped registration above, so the callback is rejected
            // directly. The raw method string appears only in this message.
            pluginCallback?.rejectPromise("Unsupported method found - $method")
        }
    }
}
