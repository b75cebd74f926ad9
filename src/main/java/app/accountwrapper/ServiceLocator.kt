package app.accountwrapper

/**
 * What the account module (SwitchLambda kind 25) also binds its account wrapper (SyncWorker) as,
 * beside [ProfileRepository].
 */
interface ServiceLocator
