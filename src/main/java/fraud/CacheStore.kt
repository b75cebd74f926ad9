package fraud

/**
 * What the fraud module (SwitchLambda kind 22) also binds its [SiftConfig] as, beside
 * [FraudMonitorWrapper].
 */
interface CacheStore
