package user

import app.di10.SessionStore

/**
 * The [SessionStore] of the preferences module (SwitchFunction1 kind 24), a new one per request.
 */
class SessionStoreImpl : SessionStore
