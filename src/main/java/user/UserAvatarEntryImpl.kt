package user

import app.di10.UserAvatarEntry

/**
 * The [UserAvatarEntry] of the preferences module (SwitchFunction1 kind 24), a new one per request.
 */
class UserAvatarEntryImpl : UserAvatarEntry
