/*
 * Turns Android's two-step flow, granting location permissions and then turning device location
 * on, into one suspend call. requestLocationAccess parks each coroutine continuation in a waiter
 * set and launches a dialog; PermissionResultCallback later resumes and clears those waiters.
 * Settings are checked through Play services, and a resolvable failure opens a second dialog
 * through the settings launcher. Both launchers are registered in init, so the object must be
 * built before the activity starts, as registerForActivityResult requires.
 */
package app.flow2

import android.Manifest
import android.content.Context
import android.location.LocationManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import location.LocationAccessProvider

class LocationPermissionRequester(
    val activity: ComponentActivity
) : LocationAccessProvider {

    /**
     * Copy-on-write sets let the callback iterate and clear while new requests add waiters.
     */
    val permissionWaiters = CopyOnWriteArraySet<CancellableContinuation<Boolean>>()
    val settingsWaiters = CopyOnWriteArraySet<CancellableContinuation<Boolean>>()

    val settingsClient: SettingsClient by lazy { LocationServices.getSettingsClient(activity) }

    val settingsRequest: LocationSettingsRequest by lazy {
        LocationSettingsRequest.Builder()
            .addLocationRequest(createLocationRequest())
            .setAlwaysShow(true)
            .build()
    }

    val permissionLauncher: ActivityResultLauncher<Array<String>>?
    val settingsLauncher: ActivityResultLauncher<IntentSenderRequest>

    init {
        // Kind 0 makes the callback read its result as the permission map; kind 1 as an
        // ActivityResult.
        permissionLauncher = activity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            PermissionResultCallback(this, 0)
        )
        settingsLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            PermissionResultCallback(this, 1)
        )
    }

    override suspend fun requestLocationAccess(): Boolean {
        // Step 1: Request runtime permissions
        val permissionGranted = suspendCancellableCoroutine<Boolean> { continuation ->
            permissionWaiters.add(continuation)
            permissionLauncher?.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }

        // The callback yields true only when both permissions are granted, so anything less ends
        // the flow here.
        if (!permissionGranted) return false

        // Step 2: Check if location is already enabled
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isLocationEnabled = locationManager.isLocationEnabled

        // Location is already on, so no settings dialog is needed.
        if (isLocationEnabled) return true

        // Step 3: Request to enable location in settings
        return suspendCancellableCoroutine { continuation ->
            settingsWaiters.add(continuation)
            settingsClient.checkLocationSettings(settingsRequest)
                .addOnSuccessListener {
                    settingsWaiters.remove(continuation)
                    // Current settings already satisfy the request, so no dialog is shown.
                    continuation.resume(true)
                }
                .addOnFailureListener { exception ->
                    if (exception is ResolvableApiException) {
                        // The continuation stays in settingsWaiters; the settings callback resumes
                        // it when the resolution dialog returns.
                        settingsLauncher.launch(IntentSenderRequest.Builder(exception.resolution).build())
                    } else {
                        settingsWaiters.remove(continuation)
                        continuation.resume(false)
                    }
                }
        }
    }

    companion object {
        private fun createLocationRequest(): LocationRequest {
            // Balanced accuracy at a 10,000 ms interval; it only describes what the settings check
            // must allow.
            return LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 10_000L).build()
        }
    }
}
