package com.cylanix.libs.geolocationsdk.usecases

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.events.RequestGeolocation

/**
 * The legacy GeoComply location step of the SDK: it geolocates the user for a [RequestGeolocation].
 * Dagger builds it (GeoComplyModule, not written yet) and injects it into the Geolocator; only the
 * members that the shared function objects call are written here.
 */
class LegacyGeoComplyLocationUseCase {

    /**
     * The steps of the location chain as the shared function objects call them
     * (app.dispatch.MultiActionFunction kind 16, logging.AttributeRouter case 2).
     */
    companion object {
        /** A product area's code into its [ProductArea]; a code that no area has gives Unknown. */
        @JvmStatic
        fun fromString(code: String): ProductArea =
            ProductArea.values().firstOrNull { it.code == code } ?: ProductArea.Unknown

        /** The attributes logged with a request sent to GeoComply. */
        @JvmStatic
        fun buildRequestAttributes(
            request: RequestGeolocation,
            useCase: LegacyGeoComplyLocationUseCase
        ): Map<String, Any?> = mapOf(
            "region" to request.region,
            "attemptedRegion" to request.attemptedRegion,
            "productArea" to request.productArea.code,
            "force" to request.flowIdentifier.force
        )
    }
}
