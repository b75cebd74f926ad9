package com.cylanix.libs.geolocationsdk.featureflagging

/**
 * The SDK's feature flags.
 */
enum class FeatureFlag {
    /** Work out when to refresh a GeoComply token from the device clock instead of the token's expiry. */
    CalculateGeoComplyRefreshDateFromDeviceTime
}
