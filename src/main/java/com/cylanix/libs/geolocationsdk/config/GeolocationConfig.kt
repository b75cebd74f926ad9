package com.cylanix.libs.geolocationsdk.config

import com.cylanix.libs.geolocationsdk.api.AppDomain
import com.cylanix.libs.geolocationsdk.api.Country
import com.cylanix.libs.geolocationsdk.api.Environment
import com.cylanix.libs.geolocationsdk.session.GeolocationSession

/**
 * What the app sets on the SDK: its client token, backend, country, product and the user's
 * session (null when signed out).
 */
data class GeolocationConfig(
    val appId: String,
    val environment: Environment,
    val country: Country,
    val appDomain: AppDomain,
    val session: GeolocationSession?,
)
