package locationapi

/**
 * What the geolocation module (ModuleInitializer kind 7) binds its app.geolocation.LocationGeofenceHandler
 * factory as, so that LocationGeofenceHandler answers for it too; callers use no members of it.
 */
interface GeofenceHandlerApi
