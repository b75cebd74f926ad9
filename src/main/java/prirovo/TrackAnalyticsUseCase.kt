/*
 * Builds account hub analytics payloads and posts them as debug log events, one for each analytics
 * vendor in the hub config. buildTrackingPayload combines fixed module fields, the login status
 * from IAccount and, when a core config is buffered, the jurisdiction and country. launchTrack
 * runs in the given scope. It fetches the config for the context, merges the caller's payload over
 * the base one, and posts one event per vendor to the logger registered on CoreIoC.
 */
package prirovo

import analytics.event.LogEvent2 as LogEvent
import analytics.event.LogEventBuilder
import analytics.event.LogLevel2 as LogLevel
import analytics.event.EventTracker as Logger
import account.IAccount
import auth.session.LoginState
import app.domain.AppDomain
import app.domain.Country
import app.domain.ICoreConfig
import app.auth3.getProductId as extractProductIdFromAppDomain
import ioc.CoreIoC
import app.ui3.regionOf as resolveLocale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class TrackAnalyticsUseCase(
    private val coreIoC: CoreIoC,
    private val getPriroVoConfigUseCase: PriroVoConfigRepository,
    private val coroutineScope: CoroutineScope
) {

    suspend fun buildTrackingPayload(includePageName: Boolean): JSONObject {
        return JSONObject().apply {
            put("Module", "account_hub")
            put("UM Name", "account_hub")
            put("Login Status", getLoginStatus())
            put("Site Version", "native")
            put("Site Platform", "android")
            if (includePageName) {
                put("Page Name", "account_hub")
            }

            // When no config is registered or buffered, the jurisdiction fields are left out
            // instead of failing.
            val coreConfig = coreIoC.get<ICoreConfig>()
            val appConfig = coreConfig?.firstBufferedValue()
            if (appConfig != null) {
                // A null product id is put as null, which JSONObject.put treats as removing the
                // key, so Jurisdiction is then left out.
                put(
                    "Jurisdiction",
                    extractProductIdFromAppDomain(appConfig.appDomain)?.lowercase()
                )
                put(
                    "National Jurisdiction",
                    when (resolveLocale(appConfig.environment)) {
                        Country.USA -> "usa"
                        Country.CANADA -> "canada"
                    }.lowercase()
                )
            }
        }
    }

    /**
     * Throws when IAccount is missing, and that failure also fails buildTrackingPayload and the
     * launched track.
     */
    suspend fun getLoginStatus(): String {
        val account = coreIoC.get<IAccount>() ?: throw IllegalArgumentException("Please ensure that IAccount is registered on CoreIoC")
        // Only AUTHENTICATED counts as logged in; every other state reports "logged_out".
        return when(account.verifyAccount(null).await()) {
            LoginState.AUTHENTICATED -> "logged_in"
            else -> "logged_out"
        }
    }

    fun launchTrack(
        context: AppDomain,
        eventName: String,
        payload: JSONObject? = null,
        includePageName: Boolean = true
    ) {
        coroutineScope.launch {
            // A null config or an empty vendor list means nothing is posted.
            val priroVoConfig = getPriroVoConfigUseCase.fetchPriroVoContext(context)
            val basePayload = buildTrackingPayload(includePageName)
            // Caller keys overwrite base keys that have the same name.
            payload?.keys()?.forEach { key ->
                basePayload.put(key, payload.get(key))
            }
            // One debug log event per analytics vendor, handed to the registered logger.
            priroVoConfig?.analyticVendors?.forEach { vendor ->
                val initializer: LogEventBuilder.() -> Unit = {
                    tag = eventName
                    message = basePayload.toString()
                    this.vendor = vendor
                }
                val builder = LogEventBuilder()
                // The initializer then replaces this empty tag with the event name; the level
                // stays DEBUG because the initializer does not set it.
                builder.tag = ""
                builder.level = LogLevel.DEBUG
                builder.initializer()
                val logEvent = LogEvent(builder.tag, builder.message, builder.vendor, builder.level, builder.isFatal)
                coreIoC.get<Logger>()?.postEvent(logEvent)
            }
        }
    }

    companion object

}
