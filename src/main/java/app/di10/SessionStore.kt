package app.di10

/**
 * The session store that the preferences module (SwitchFunction1 kind 24) builds anew on each
 * request, as user.SessionStoreImpl.
 */
interface SessionStore
