package app.geolocation2

/**
 * What updates the geolocation configuration. The geolocation module's definitions resolve it before
 * they build the location config reader and defaults (ServiceModules 27, 28), so those fail when it
 * is not defined; callers use no members of it.
 */
interface LocationConfigUpdater
