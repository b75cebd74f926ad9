/*
 * Runs the geolocation troubleshooter for a web bridge call and completes the callback with a JSON
 * result or error. It parses the retry limit, then launches a separate coroutine that either opens
 * the troubleshooter activity or emits NoGeolocationFailure. It then suspends for the first event
 * on the connector's shared flow. The outcome therefore arrives as an event on that flow rather
 * than as a return value, and only that first event is mapped to a result.
 */
package app.location.errorlauncher

import android.content.Intent
import app.theme.Deferred2
import app.theme.completeWithError
import errorcodes.ErrorCode as ErrorType
import com.cylanix.libs.location.domain.models.GeolocationEvent
import com.cylanix.libs.location.errorlauncher.plugin.GeolocationResultDTO
import com.cylanix.libs.location.errorlauncher.plugin.GeolocationTroubleshooterDTO
import com.cylanix.libs.location.errorlauncher.ui.GeolocationTroubleshooterActivity
import com.cylanix.unifiedmodules.webviewpluginhelper.ErrorDTO
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import status.LocationEventState
import troubleshooting.ContactSupport
import troubleshooting.NoGeolocationFailure
import troubleshooting.Success
import troubleshooting.UserCancelled

suspend fun launchTroubleshooterCoroutine(
    plugin: LocationErrorLauncherPlugin,
    retryLimitJson: String,
    callback: Deferred2?,
) {
    val gson = plugin.gson
    val connector = plugin.connector as LocationPluginConnector
    val retryLimit = gson.fromJson(retryLimitJson, GeolocationTroubleshooterDTO::class.java).retryLimit
    // A limit of zero or below completes the callback with an error at once, before anything is
    // launched or awaited.
    if (retryLimit < 1) {
        callback?.let { gson.toJson(ErrorDTO(ErrorType.UNRECOVERABLE_ERROR, "Error launching geolocation troubleshooter: retry limit must be greater than 0.")).completeWithError(it) }
        return
    }
    // Launched rather than called, so this function goes straight on to wait for the event below.
    connector.coroutineScope.launch {
        // Only the first location state decides. A geolocation failure opens the activity as a new
        // task. Anything else, including an empty flow giving null, emits NoGeolocationFailure.
        connector.getLocationStatusUseCase.locationEnforcer.locationState.firstOrNull().let {
            val state = it?.state
            when {
                state is LocationEventState && state.event is GeolocationEvent.GeolocationFailure -> {
                    connector.navigator.context.run {
                        val intent = Intent(this, GeolocationTroubleshooterActivity::class.java).apply {
                            putExtra("retry_limit", retryLimit)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        startActivity(intent)
                    }
                }
                else -> connector.events.emit(NoGeolocationFailure)
            }
        }
    }

    val event = connector.events.first()
    // Only Success, UserCancelled and ContactSupport get a status. Any other event, such as
    // NoGeolocationFailure, gives null and the error below.
    val status = when (event) {
        is Success -> "SUCCESS"
        is UserCancelled -> "USER_CANCELLED"
        is ContactSupport -> "CONTACT_SUPPORT"
        else -> null
    }
    val result = status?.let { GeolocationResultDTO(it, event) }
    when {
        result == null -> callback?.let { gson.toJson(ErrorDTO(ErrorType.UNRECOVERABLE_ERROR, "No geolocation failures found.")).completeWithError(it) }
        else -> callback?.complete(gson.toJson(result))
    }
}
