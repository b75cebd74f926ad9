package locationapi

/**
 * What the geolocation module (ModuleInitializer kind 7) binds the factory of ServiceModules kind 25
 * (the location enforcer plug-in's event sender, app.geolocation.AdsRepository) as; the module's
 * import names it LocationEnforcerHolder. Callers use no members of it.
 */
interface LocationTrackerApi
