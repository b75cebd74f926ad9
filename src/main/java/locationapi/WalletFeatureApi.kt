package locationapi

/**
 * What the geolocation module (ModuleInitializer kind 7) binds its app.geolocation.WalletFeature
 * factory as, so that WalletFeature answers for it too; callers use no members of it.
 */
interface WalletFeatureApi
