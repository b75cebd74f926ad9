package app.di10

/**
 * The MFA store as the balance module (BalanceModule, SwitchFunction1 kind 23) binds its
 * user.MfaStoreImpl.
 */
interface MfaStore
