package app.di10

/**
 * The user-identity entry that the preferences module (SwitchFunction1 kind 24) builds anew on each
 * request, as user.UserIdentityEntryImpl.
 */
interface UserIdentityEntry
