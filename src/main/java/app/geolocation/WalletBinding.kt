package app.geolocation

import locationapi.WalletBindingApi

/**
 * The location enforcer plug-in's JS event sender as the plug-in takes it
 * (app.location.enforcer.LocationEnforcerPlugin's locationJsEventSenderUseCase; its handlers use it
 * as the [AdsRepository] that implements it) and as the geolocation module (ModuleInitializer
 * kind 7) defines it. Callers use no members of it.
 */
interface WalletBinding : WalletBindingApi
