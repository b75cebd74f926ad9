package locationapi

/**
 * What the geolocation module (ModuleInitializer kind 7) binds its app.geolocation.LocationTracker
 * factory as (the module's import names it LocationEnforcerHolder), so that LocationTracker answers
 * for it too; callers use no members of it.
 */
interface LocationTrackerApi
