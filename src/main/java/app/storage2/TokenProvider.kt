package app.storage2

/**
 * The notifications service that the web bridge's notifications plug-in is given (Koin binds
 * LocalStore, the Braze holder, to it). The plug-in's setUserId handler casts it to the Braze
 * service.
 */
interface TokenProvider
