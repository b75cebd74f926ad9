/*
 * Carries the app domain, a client auth token and the web hosts environment as one configuration
 * value, with a fixed version string. withAppDomain yields a new config for a different domain
 * that keeps the token and environment.
 */
package app.domain

import app.core2.WebHosts

class AppConfig(appDomain: AppDomain, clientAuthToken: String, environment: WebHosts) {
    @JvmField val appDomain: AppDomain = appDomain
    val clientAuthToken: String = clientAuthToken
    val environment: WebHosts = environment
    /**
     * Fixed for every instance rather than passed in, so equals can skip it, and hashing it still
     * gives equal configs equal hashes.
     */
    val version: String = "0.0.1"

    public fun withAppDomain(appDomain: AppDomain): app.domain.AppConfig = app.domain.AppConfig(appDomain = appDomain,
            clientAuthToken = this.clientAuthToken,
            environment = this.environment)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppConfig) return false

        if (this.appDomain != other.appDomain) return false
        if (this.clientAuthToken != other.clientAuthToken) return false
        if (this.environment != other.environment) return false

        return true
    }

    override fun hashCode(): Int {
        var s = appDomain.hashCode()
        s = 31 * s + clientAuthToken.hashCode()
        s = 31 * s + environment.hashCode()
        s = 31 * s + version.hashCode()
        return s
    }

    override fun toString(): String {
        return "Config(appDomain=$appDomain, clientAuthToken=$clientAuthToken, environment=$environment, version=$version)"
    }
}
