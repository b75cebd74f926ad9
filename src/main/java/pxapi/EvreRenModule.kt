package pxapi

/**
 * What the bot-protection wrapper registers itself under on CoreIoC: app.evreren.EvreRenInitializer
 * implements it and registers itself once it has started the SDK; the web view graph resolves it
 * (ProviderFactory kind 12, which names it ICorePx) to build the OkHttp interceptor.
 */
interface EvreRenModule
