package app.di10

/**
 * The user-profile entry that the preferences module (SwitchFunction1 kind 24) builds anew on each
 * request, as user.UserProfileEntryImpl.
 */
interface UserProfileEntry
