package locationapi

/**
 * What the geolocation module (ModuleInitializer kind 7) binds its app.geolocation.WalletFacade
 * factory as, so that WalletFacade answers for it too; callers use no members of it.
 */
interface WalletFacadeApi
