/*
 * Reads the core config registered in CoreIoC to choose the backend environment and to build
 * request auth headers. Both methods read the first buffered config value on every call, so
 * results follow the current config rather than a stored copy. Without a registered config, both
 * throw. With a registered config that has no buffered value, resolveTarget falls back to
 * production and buildAuthHeaders returns null.
 */
package auth

import app.domain.CertEnvironment as CertStatus
import app.domain.ICoreConfig as CoreConfig
import app.domain.CustomEnvironment
import app.domain.DevStackEnvironment
import app.domain.QaEnvironment as ModuleStatus
import devstack.resolveDevStack
import environment.CertEnvironment
import environment.CustomApiEnvironment
import environment.Environment2
import environment.ProductionEnvironment
import environment.QaEnvironment
import environment.ReservedEnvironment
import ioc.CoreIoC
import okhttp3.Credentials
import verification.ProveManager
import webview2.WebViewApi
import java.net.URISyntaxException

class AuthManager(
    private val coreIoC: CoreIoC,
    val proveManager: ProveManager,
) {
    /**
     * Throws IllegalArgumentException when CoreIoC has nothing registered for ICoreConfig, so
     * every other method depends on that registration.
     */
    fun getConfig(): CoreConfig =
        coreIoC.resolve(
            CoreConfig::class.java
        ) ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")

    @Throws(URISyntaxException::class)
    fun resolveTarget(): Environment2 {
        val appConfig = getConfig().firstBufferedValue()
        val environmentFlavor = appConfig?.environment
        // Each config flavor maps to one target. Dev stack targets are resolved from the flavor's
        // name, custom targets take their API and web URLs from the flavor, and a null config or
        // any other flavor yields PRODUCTION.
        val environment = when (environmentFlavor) {
            is ModuleStatus -> QaEnvironment.QA
            is CertStatus -> CertEnvironment.CERT
            is DevStackEnvironment -> ReservedEnvironment(resolveDevStack(environmentFlavor.name), 0)
            is CustomEnvironment -> CustomApiEnvironment(
                apiBaseUrl = environmentFlavor.api,
                webViewUrl = environmentFlavor.web
            )

            else -> ProductionEnvironment.PRODUCTION
        }
        return environment
    }

    /**
     * Build auth headers dynamically from current config and cookies.
     * clientAuthToken: fresh from config
     * x-auth-token: fresh from current cookies
     */
    fun buildAuthHeaders(webViewApi: WebViewApi): Map<String, String>? {
        // A null buffered config makes the whole result null instead of a map with empty values.
        val appConfig = getConfig().firstBufferedValue()
        return appConfig?.let { config ->
            val clientAuthToken = config.clientAuthToken
            // The token is sent as Basic credentials with an empty password: a token abc becomes
            // "Basic YWJjOg==", the Base64 of "abc:". A missing X-Auth-Token cookie is sent as an
            // empty string.
            mapOf(
                "Authorization" to Credentials.basic(clientAuthToken, ""),
                "X-Auth-Token" to webViewApi.cookies["X-Auth-Token"]
                    .orEmpty()
            )
        }
    }

    companion object
}
