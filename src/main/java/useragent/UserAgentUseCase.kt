package useragent

import app.domain.ICoreConfig

/**
 * What the web view's user agent is made of: the platform's default user agent for the view's
 * context ([userAgent]) and the core config, whose app domain and region the configurator appends.
 */
class UserAgentUseCase(
    val userAgent: String,
    val coreConfig: ICoreConfig,
)
