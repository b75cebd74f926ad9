package com.cylanix.libs.geolocationsdk.permissions

/**
 * The app's permission and location-services state, and the stored flag for location
 * permissions denied for good.
 */
interface IAppStateProvider {
    fun areLocationPermissionsDeniedPermanently(): Boolean
    fun hasLocationOn(): Boolean
    fun hasLocationPermissions(): Boolean
    fun hasLocationServicesAndLocationPermissions(): Boolean
    fun hasReadStoragePermission(): Boolean
    fun setLocationPermissionsDeniedPermanently(value: Boolean)
}
