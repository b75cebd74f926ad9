package com.cylanix.libs.geolocationsdk.usecases

import com.cylanix.libs.geolocationsdk.config.ProductArea

/**
 * The legacy GeoComply location step of the SDK: it geolocates the user for a location request.
 * Dagger builds it (GeoComplyModule, not written yet) and injects it into the Geolocator; only the
 * members that the shared function objects call are written here.
 */
class LegacyGeoComplyLocationUseCase {

    /** The step of the location chain that app.dispatch.MultiActionFunction kind 16 calls. */
    companion object {
        /** A product area's code into its [ProductArea]; a code that no area has gives Unknown. */
        @JvmStatic
        fun fromString(code: String): ProductArea =
            ProductArea.values().firstOrNull { it.code == code } ?: ProductArea.Unknown
    }
}
