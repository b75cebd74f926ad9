package app.geolocation2

/**
 * The location enforcer ([GeolocationEnforcer]) as the product session's clearer sees it; callers
 * use no members of it.
 */
interface ProductSessionClearer
