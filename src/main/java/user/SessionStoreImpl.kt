package user

import app.config.CoreConfigSource as CoreConfigWrapper
import app.di10.SessionStore

/**
 * The [SessionStore] of the preferences module (SwitchFunction1 kind 24), a new one per request;
 * ServiceModules kind 23 builds it on the core configuration wrapper it keeps.
 */
class SessionStoreImpl(val coreConfigWrapper: CoreConfigWrapper) : SessionStore
