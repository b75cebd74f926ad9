package com.cylanix.libs.geolocationsdk.featureflagging

import com.google.gson.JsonElement

/**
 * Gives the current value of each SDK feature flag as a JSON value.
 */
interface IFeatureFlagManager {
    fun getFeatureFlagValue(flag: FeatureFlag): JsonElement
}
