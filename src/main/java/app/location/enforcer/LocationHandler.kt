/*
 * Carries out the location enforcer's JavaScript calls against the geolocation enforcer and ads
 * repository held by the plugin. Session changes update the enforcer's shared config state with a
 * compare-and-set loop and then push the full config to the geolocation SDK, while starting
 * geolocation requests a location and keeps one location event task running. Each call answers
 * through the optional deferred: completed with an empty string, or cancelled with a JSON error.
 */
package app.location.enforcer

import android.util.Log
import app.geolocation.AdsRepository
import app.geolocation.LocationEventsTask
import app.geolocation2.GeolocationEnforcer
import com.cylanix.libs.geolocationsdk.config.GeolocationConfig
import com.cylanix.libs.geolocationsdk.session.GeolocationSession
import com.cylanix.libs.location.enforcer.plugin.SetSessionDTO
import com.cylanix.libs.location.enforcer.plugin.StartGeolocationDTO
import com.cylanix.unifiedmodules.webviewpluginhelper.ErrorDTO
import errorcodes.ErrorCode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch

// Bridge handler of the location enforcer plugin: 0 sets the session, 1 starts geolocation, any other index resets.
internal class LocationHandler(
    private val plugin: LocationEnforcerPlugin,
    private val index: Int,
) : Function2<String, CompletableDeferred<String>?, Unit> {

    override fun invoke(data: String, callback: CompletableDeferred<String>?) {
        when (index) {
            0 -> {
                // JSON parse errors here are not caught, so they leave invoke rather than reaching
                // the callback.
                val setSessionDTO = plugin.gson.fromJson(data, SetSessionDTO::class.java)
                val enforcer = plugin.locationEnforcer as GeolocationEnforcer
                val session = GeolocationSession(
                    setSessionDTO.userId,
                    setSessionDTO.userAuthToken,
                    setSessionDTO.sessionId,
                )
                val configState = enforcer.configState
                // Retries until the new session is stored atomically
                while (true) {
                    // A failed compare-and-set means another writer changed the state after it was
                    // read; retrying on the fresh value keeps that writer's other fields instead
                    // of overwriting them.
                    val value = configState.value
                    if (configState.compareAndSet(value, value.copy(session = session))) break
                }
                // The SDK gets every field from the state just stored; if setConfig throws, the
                // error is only logged and the call still reports success.
                try {
                    enforcer.geolocationSdk.setConfig(
                        GeolocationConfig(
                            configState.value.clientAuthToken,
                            configState.value.environment,
                            configState.value.country,
                            configState.value.appDomain,
                            configState.value.session,
                        )
                    )
                } catch (exception: Exception) {
                    Log.e("LocationEnforcer", "Location client error", exception)
                }

                callback?.complete("")
            }
            1 -> {
                val gson = plugin.gson
                val startGeolocationDTO = gson.fromJson(data, StartGeolocationDTO::class.java)
                // Any exception from requesting the location or launching the task cancels the
                // callback instead of completing it.
                runCatching {
                    (plugin.locationEnforcer as GeolocationEnforcer).requestLocation(startGeolocationDTO.reason)
                    val adsRepository = plugin.locationJsEventSenderUseCase as AdsRepository
                    val job = adsRepository.job
                    // Launching only when no job exists or the previous one has ended keeps
                    // repeated startGeolocation calls from running several event tasks at once.
                    if (job == null || !job.isActive) {
                        adsRepository.job = adsRepository.scope.launch(block = LocationEventsTask(adsRepository, null))
                    }
                }.onFailure { throwable ->
                    val errorJson = gson.toJson(
                        ErrorDTO(ErrorCode.GEOLOCATION_ERROR, throwable.message ?: "Error starting geolocation")
                    )
                    // The cancellation message is the serialized ErrorDTO with the
                    // GEOLOCATION_ERROR code, falling back to a fixed text when the throwable has
                    // no message.
                    callback?.cancel(CancellationException(errorJson, throwable))
                }.onSuccess {
                    callback?.complete("")
                }
            }
            else -> {
                val enforcer = plugin.locationEnforcer as GeolocationEnforcer
                val configState = enforcer.configState
                // Retries until the cleared session is stored atomically
                while (true) {
                    // Same retry loop as for setSession, but it clears the session so the config
                    // pushed next carries none.
                    val value = configState.value
                    if (configState.compareAndSet(value, value.copy(session = null))) break
                }
                try {
                    enforcer.geolocationSdk.setConfig(
                        GeolocationConfig(
                            configState.value.clientAuthToken,
                            configState.value.environment,
                            configState.value.country,
                            configState.value.appDomain,
                            configState.value.session,
                        )
                    )
                } catch (exception: Exception) {
                    Log.e("LocationEnforcer", "Location client error", exception)
                }

                callback?.complete("")
            }
        }
    }
}
