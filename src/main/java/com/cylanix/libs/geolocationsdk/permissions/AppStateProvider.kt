package com.cylanix.libs.geolocationsdk.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager

import keyvalue.SharedPreferencesStore

import androidx.core.content.ContextCompat as ReceiverRegistrar

import com.cylanix.libs.geolocationsdk.config.AppConfig
import com.cylanix.libs.geolocationsdk.store.IKeyValueStoreManager

/**
 * Provides current app permission and location services state, and allows for
 * persistent storage of permission-denied flags.
 */
class AppStateProvider(
    private val sharedPref: IKeyValueStoreManager,
    private val appConfig: AppConfig
) : IAppStateProvider {

    /**
     * Shared by the getter and setter. The key store must be a SharedPreferencesStore, or their
     * casts throw ClassCastException. An absent key reads as false.
     */
    private val locationPermissionKey = "locationPermissionsDenied"

    private fun locationProviderEnabled(): Boolean {
        // A missing service or an unexpected type counts as location off instead of throwing.
        return (appConfig.context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)
            ?.isLocationEnabled ?: false
    }

    /**
     * Checks if the location permission has been permanently denied.
     * Reads from persistent shared preferences.
     *
     * @return true if location permission is permanently denied, false otherwise
     */
    override fun areLocationPermissionsDeniedPermanently() = (sharedPref.keyValueStore as SharedPreferencesStore)
        .sharedPreferences.getBoolean(locationPermissionKey, false)

    /**
     * Checks if the device's location services are enabled.
     * This checks the system-wide location settings.
     *
     * @return true if location services are enabled on the device, false otherwise
     */
    override fun hasLocationOn(): Boolean = locationProviderEnabled()

    /**
     * Checks if the app has the necessary location permissions granted.
     * Requires both fine and coarse location permissions.
     *
     * @return true if both ACCESS_FINE_LOCATION and ACCESS_COARSE_LOCATION permissions are granted, false otherwise
     */
    override fun hasLocationPermissions(): Boolean {
        // Both grants are required. && skips the coarse check once fine is denied.
        return ReceiverRegistrar.checkSelfPermission(
            appConfig.context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED &&
                ReceiverRegistrar.checkSelfPermission(
                    appConfig.context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Checks if both device location services are enabled and app location permissions are granted.
     *
     * @return true if both [hasLocationOn] and [hasLocationPermissions] return true, false otherwise
     */
    override fun hasLocationServicesAndLocationPermissions(): Boolean {
        // Short-circuits: permissions are not checked while device location is off.
        return hasLocationOn() && hasLocationPermissions()
    }

    /**
     * Checks if the app has permission to read from external storage.
     *
     * @return true if READ_EXTERNAL_STORAGE permission is granted, false otherwise
     */
    override fun hasReadStoragePermission(): Boolean {
        return ReceiverRegistrar.checkSelfPermission(
            appConfig.context,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Sets the permanent denial status of location permissions.
     * Persists the value to shared preferences.
     *
     * @param value true to mark location permissions as permanently denied, false to unmark
     */
    override fun setLocationPermissionsDeniedPermanently(value: Boolean) {
        (sharedPref.keyValueStore as SharedPreferencesStore).sharedPreferences.edit()
            .putBoolean(
                locationPermissionKey,
                value
            )
            .commit()
    }
}
