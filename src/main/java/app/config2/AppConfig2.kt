package app.config2

import android.app.Application

/**
 * prefix and key are optional and may be null.
 */
class AppConfig2(
    private val application: Application,
    private val prefix: String?,
    private val key: String?,
) : ProductSessionClearer, ConfigStore
