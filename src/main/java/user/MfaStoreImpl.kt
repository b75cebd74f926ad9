package user

import app.di10.MfaStore

/**
 * The [MfaStore] that the balance module (SwitchFunction1 kind 23) defines as a single.
 */
class MfaStoreImpl : MfaStore
