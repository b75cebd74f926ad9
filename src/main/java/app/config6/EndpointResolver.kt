/*
 * Reads the bundled context configuration asset and picks the endpoint string matching the
 * environment. A ProductionConfig or StagingConfig yields the "prod" entry under
 * endpoints.compiled, while any other environment yields "dev". ICoreConfig and its context must
 * be registered on CoreIoC first, or an IllegalArgumentException is thrown.
 */
package app.config6

import app.sybetix.PriroVoContextConfig
import app.domain.ICoreConfig as CoreConfig
import app.domain.ProductionConfig
import app.domain.CertEnvironment as StagingConfig
import app.core2.WebHosts as Environment
import ioc.CoreIoC
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.config6.EndpointParser

class EndpointResolver(
    private val parser: EndpointParser,
    private val coreIoC: CoreIoC
) {
    suspend fun resolveEndpoint(appDomain: Environment): PriroVoContextConfig {
        val coreConfig = coreIoC.get(CoreConfig::class.java) ?: throw IllegalArgumentException(
            "Please ensure that ICoreConfig is registered on CoreIoC"
        )
        val context = coreConfig.context ?: throw IllegalArgumentException(
            "Please ensure that context is set on ICoreConfig"
        )

        // The asset read runs on the IO dispatcher, so callers may suspend from the main thread.
        val rawJson = withContext(Dispatchers.IO) {
            context.assets.open("account-hub-context-configuration.json").use { stream ->
                stream.bufferedReader().readText()
            }
        }

        val contextJson = org.json.JSONObject(rawJson)
        // Missing keys make org.json throw a JSONException, which propagates to the caller.
        val endpoints = contextJson.getJSONObject("endpoints")
        val compiled = endpoints.getJSONObject("compiled")
        val endpoint = when (appDomain) {
            is ProductionConfig, is StagingConfig -> compiled.getString("prod")
            else -> compiled.getString("dev")
        }
        return PriroVoContextConfig(endpoint)
    }

}
