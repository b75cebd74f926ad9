package api

/**
 * The location enforcer, as the parts of the app hold it: the geolocation SDK's facade
 * ([app.geolocation2.GeolocationEnforcer], the Koin single bound to this type). The holders
 * ([app.geolocation.LocationGuard], [app.geolocation.LocationEnforcerHolder], the enforcer
 * plug-in) only carry it; whoever reads its events or asks for a location casts it to the
 * enforcer.
 */
interface ApiConfig
