package accounts

/**
 * The account repository that the accounts module (SwitchFunction1 kind 7) defines as a single,
 * bound as [AccountRepositoryEntry] too.
 */
class AccountRepository : AccountRepositoryEntry
