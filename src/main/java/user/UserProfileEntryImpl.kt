package user

import app.di10.UserProfileEntry

/**
 * The [UserProfileEntry] of the preferences module (SwitchFunction1 kind 24), a new one per
 * request.
 */
class UserProfileEntryImpl : UserProfileEntry
