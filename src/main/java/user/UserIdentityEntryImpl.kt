package user

import app.di10.UserIdentityEntry

/**
 * The [UserIdentityEntry] of the preferences module (SwitchFunction1 kind 24), a new one per
 * request.
 */
class UserIdentityEntryImpl : UserIdentityEntry
