package geolocationmodel

/**
 * The geolocation back end the container's APP_ENVIRONMENT setting names; the enforcer maps it to
 * the SDK's [com.cylanix.libs.geolocationsdk.api.Environment].
 */
sealed class GeolocationEnvironment

object ProdGeolocationEnvironment : GeolocationEnvironment()

/** "qa" or "custom:...". */
object CustomGeolocationEnvironment : GeolocationEnvironment()

object CertGeolocationEnvironment : GeolocationEnvironment()

object DevGeolocationEnvironment : GeolocationEnvironment()

/** "devstack:NAME": one developer stack, by name. */
data class DevStackGeolocationEnvironment(val stackName: String) : GeolocationEnvironment()
