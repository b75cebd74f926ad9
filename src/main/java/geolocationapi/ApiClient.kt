package geolocationapi

/**
 * The location enforcer ([app.geolocation2.GeolocationEnforcer]) as a geolocation client; callers
 * use no members of it.
 */
interface ApiClient
