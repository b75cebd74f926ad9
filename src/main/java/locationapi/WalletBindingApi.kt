package locationapi

/**
 * What the geolocation module (ModuleInitializer kind 7) binds its app.geolocation.WalletBinding
 * factory as, so that WalletBinding answers for it too; callers use no members of it.
 */
interface WalletBindingApi
