package locationapi

/**
 * What the geolocation module (ModuleInitializer kind 7) binds its app.geolocation.FooterFeature
 * factory as (the module's import names it AdsRepository), so that FooterFeature answers for it
 * too; callers use no members of it.
 */
interface FooterFeatureApi
