/*
 * Fetches a remote configuration text, parses it into a PriroVoConfig and, when that yields
 * nothing, reports the failure on the event bus and parses a bundled asset instead. resolveConfig
 * drives the flow: fetchRemoteConfig never throws but packs text or error into a
 * RemoteConfigResult, the parser's ParseResult supplies the config or its error, and CoreIoC must
 * hold an ICoreConfig with a context before the fallback step runs. The returned flag records
 * whether the remote attempt failed.
 */
package app.config6

import events.EventBus
import analytics.event.LogEvent2 as LogEvent
import analytics.event.LogLevel2 as LogLevel
import app.sybetix.PriroVoConfig
import app.auth3.getProductName
import app.domain.AppDomain
import app.domain.ICoreConfig as CoreConfig
import ioc.CoreIoC
import app.retrofit.RemoteConfigApi
import network.RetrofitFactory
import app.usecase.PriroVoEventUseCase
import org.json.JSONObject
import retrofit2.Retrofit
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import wallet.config.ParseResult
import wallet.config.WalletConfigParser

class ConfigResolver(
    private val parser: WalletConfigParser,
    private val coreIoC: CoreIoC,
    private val retrofitFactory: RetrofitFactory,
    private val logEventUseCase: PriroVoEventUseCase
) {
    /**
     * The Boolean is true whenever the remote config could not be used, even if the fallback asset
     * also fails to parse, in which case the config is null.
     */
    suspend fun resolveConfig(
        loadConfigUrl: String,
        appDomain: AppDomain
    ): Pair<PriroVoConfig?, Boolean> {
        val (remoteConfigString, remoteError) = fetchRemoteConfig(loadConfigUrl)
        // Blank or missing remote text skips parsing and is treated like a parse failure with no
        // error; var lets the fallback result replace the config below.
        var (priroVoConfig, parseError) = if (remoteConfigString.isNullOrBlank()) {
            ParseResult(null, null)
        } else {
            parser.parseConfig(remoteConfigString)
        }

        val usingFallbackConfig = priroVoConfig == null
        if (usingFallbackConfig) {
            // A fetch error wins over a parse error, so a thrown network call is reported by its
            // own message.
            val errorDetail = remoteError?.message ?: parseError?.message
            val errorMsg = "PriroVo is using fallback config, error: ${errorDetail ?: ""}"

            // Error entry is wrapped as {"log": {...}} and posted as a debug-level event
            val timestamp = SimpleDateFormat("MM-dd HH:mm:ss:SSS", Locale.ROOT).format(Date())
            val logPayload = mapOf(
                "timestamp" to timestamp,
                "level" to LogLevel.ERROR,
                "message" to errorMsg
            )
            val logMessage = JSONObject(mapOf("log" to logPayload)).toString()

            val logEvent = LogEvent("PriroVoLibrary", logMessage, "UMLogs", LogLevel.DEBUG, false)

            // Logging is skipped without error when no EventBus is registered on the use case's
            // container.
            logEventUseCase.coreIoC.get(EventBus::class.java)?.let { eventBus ->
                eventBus.postEvent(logEvent)
            }
        }

        if (priroVoConfig == null) {
            val coreConfig = coreIoC.get(CoreConfig::class.java) ?: throw IllegalArgumentException(
                "Please ensure that ICoreConfig is registered on CoreIoC"
            )
            val context = coreConfig.context ?: throw IllegalArgumentException(
                "Please ensure that context is set on ICoreConfig"
            )
            val product = getProductName(appDomain)
            val fallbackAsset =
                if (product == "futures") "account-hub-fallback-config-futures.json"
                else "account-hub-fallback-config.json"

            // A missing or unreadable asset becomes null text rather than an exception, so the
            // outcome is left to the parser.
            val fallbackText = runCatching {
                context.assets.open(fallbackAsset).use { stream ->
                    stream.bufferedReader().readText()
                }
            }.getOrNull()

            val parsedFallback = parser.parseConfig(fallbackText)
            priroVoConfig = parsedFallback.config
        }

        return Pair(priroVoConfig, usingFallbackConfig)
    }

    suspend fun fetchRemoteConfig(loadConfigUrl: String): RemoteConfigResult {
            try {
                    // Retrofit requires a base URL to build, so a placeholder host is set here.
                    val builder = Retrofit.Builder()
                        .client(retrofitFactory.clientProvider.get())
                        .baseUrl("http://localhost")

                    val retrofit: Retrofit = builder.build()
                    val api: RemoteConfigApi = retrofit.create(RemoteConfigApi::class.java)
                    val body = api.fetchConfig(loadConfigUrl)
                    val text = body.byteStream().bufferedReader().readText()
                    return RemoteConfigResult(config = text)
                } catch (error: Throwable) {
                return RemoteConfigResult(error = error)
            }
        }
}
