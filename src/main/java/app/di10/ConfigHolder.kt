/*
 * Wraps a core config source so it can be passed where the environment use case is expected.
 */
package app.di10

import app.config.CoreConfigSource as CoreConfigWrapper
import app.di10.CoreConfigEnvironmentUseCase as CoreConfigHolder

class ConfigHolder(val coreConfigWrapper: CoreConfigWrapper) : CoreConfigHolder
