/*
 * Wraps a core config source so it can be passed where a session store is expected.
 */
package app.di10

import app.config.CoreConfigSource as CoreConfigWrapper
import app.di10.SessionStore as CoreConfigAccess

class ConfigHolderAlt(val coreConfigWrapper: CoreConfigWrapper) : CoreConfigAccess
