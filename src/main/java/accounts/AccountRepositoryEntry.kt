package accounts

/**
 * What the accounts module (SwitchFunction1 kind 7) also binds its [AccountRepository] as.
 */
interface AccountRepositoryEntry
