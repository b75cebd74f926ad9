/*
 * Immutable snapshot of one geolocation setup, with the auth token, SDK environment, country and
 * app domain, plus an optional session and the latest request reason; as a data class it lets the
 * enforcer change one field through copy.
 */
package app.geolocation2

import com.cylanix.libs.geolocationsdk.api.AppDomain
import com.cylanix.libs.geolocationsdk.api.Country
import com.cylanix.libs.geolocationsdk.api.Environment
import com.cylanix.libs.geolocationsdk.session.GeolocationSession

internal data class GeolocationConfigState(
    val clientAuthToken: String,
    val environment: Environment,
    val country: Country,
    val appDomain: AppDomain,
    val session: GeolocationSession?,
    val latestReason: String?
)
