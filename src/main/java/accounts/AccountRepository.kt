package accounts

import coreconfig.CoreConfigStore

/**
 * The account repository that the accounts module (SwitchFunction1 kind 7) defines as a single,
 * bound as [AccountRepositoryEntry] too (ServiceModules kind 12 builds it on the core configuration
 * store).
 */
class AccountRepository(val coreConfigStore: CoreConfigStore) : AccountRepositoryEntry
