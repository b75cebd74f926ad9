package appconfig

import app.domain.ICoreConfig

/**
 * Where [ConfigResolver] reads the core config in force (product domain and environment) from:
 * the ICoreConfig registered on CoreIoC.
 */
interface ConfigSource {
    fun getCoreConfig(): ICoreConfig
}
