package app.di10

/**
 * The user-avatar entry that the preferences module (SwitchFunction1 kind 24) builds anew on each
 * request, as user.UserAvatarEntryImpl.
 */
interface UserAvatarEntry
