package app.di10

/**
 * The session store that the preferences module (SwitchFunction1 kind 24) builds anew on each
 * request, as [ConfigHolderAlt] (which names it CoreConfigAccess).
 */
interface SessionStore
