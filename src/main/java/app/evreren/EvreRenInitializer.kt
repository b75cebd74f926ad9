/*
 * Starts the EvreRen SDK for the app and then registers this object as the EvreRenModule.
 * `initialize` sets the app ID on the `RequestHandler` held by the `PxInitializer`, builds a
 * `PXPolicy` that ties groups of hosts to five app IDs, and calls `EvreRen.start` with those IDs.
 * It completes the holder from `resolveHolder` with the outcome of that call. Whether start worked
 * or failed, it then registers itself with the IoC container and adds the cookies plugin, and it
 * should be called only once.
 */
package app.evreren

import android.app.Application
import com.evreren.mobile_sdk.EvreRen
import com.evreren.mobile_sdk.main.PXPolicy
import com.evreren.mobile_sdk.main.PXPolicyUrlRequestInterceptionType
import ioc.CoreIoC
import app.di.factory.SwitchFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import app.webview.plugins.CorePluginRegistry as PluginRegistry2
import pxapi.EvreRenModule
import app.evreren.PxInitializer as ProfileResolver

class EvreRenInitializer(
    private val ioc: CoreIoC,
    private val pluginRegistry: PluginRegistry2,
    private val cookiesPlugin: WebViewInteractionConfig,
    scope: CoroutineScope,
    private val cache: ProfileResolver,
    private val events: Flow<*>
) : EvreRenModule {
    /** The request-handler wrapper that the OkHttp interceptor goes through (ProviderFactory kind 12). */
    val client: ProfileResolver get() = cache

    fun initialize(application: Application) {
        // The holder is completed with true after `EvreRen.start` returns, or with false if start
        // throws.
        val deferredHolder = cache.resolveHolder(true)

        cache.logEvent("px-start-initialise", mapOf("application" to application.toString()))

        (cache.supportedSizes as RequestHandler).also { req ->
            val callback: (Boolean) -> Unit = { started -> deferredHolder.complete(started) }
            // Set before `EvreRen.start` runs, because `fetchHeaders`, `getToken` and
            // `handleFailedRequest` all pass this `appId` to EvreRen.
            req.appId = "PX_APP_ID_1"
            val wrapper = req.wrapper
            val completion: (Boolean) -> Unit = { started -> callback(started) }
            val logEventUseCase = wrapper.logEventUseCase

            // Each `setDomains` call ties one list of hosts to one of the five app IDs that are
            // later passed to `EvreRen.start`.
            val policy = PXPolicy().apply {
                setDomains(
                    listOf("brand-one.example", "brand-two.example", "brand-three.example"),
                    "PX_APP_ID_1"
                )
                setDomains(listOf("dev-one.example", "dev-two.example"), "PX_APP_ID_2")
                setDomains(listOf("racing.brand-one.example"), "PX_APP_ID_3")
                setDomains(listOf("staging.racing.brand-one.example"), "PX_APP_ID_4")
                setDomains(listOf("racing.qa.dev-one.example"), "PX_APP_ID_5")
                setDoctorCheckEnabled(false)
                // With NONE, the SDK does not intercept requests itself, and headers are added
                // only through EvreRenInterceptor.
                urlRequestInterceptionType = PXPolicyUrlRequestInterceptionType.NONE
            }

            try {
                logEventUseCase.log(
                    "wrapper-init-px-start", mapOf(
                        "appIds" to listOf("PX_APP_ID_1", "PX_APP_ID_2", "PX_APP_ID_3", "PX_APP_ID_4", "PX_APP_ID_5").toString(),
                        "policy" to policy.toString()
                    )
                )
                // If start throws, the catch below logs the error and completes the holder with
                // false.
                EvreRen.start(
                    application, listOf("PX_APP_ID_1", "PX_APP_ID_2", "PX_APP_ID_3", "PX_APP_ID_4", "PX_APP_ID_5"),
                    null, policy
                )
            } catch (e: Exception) {
                logEventUseCase.log(
                    "wrapper-init-px-failed", mapOf(
                        "appId" to "PX_APP_ID_1",
                        "error" to e.toString()
                    )
                )
                completion(false)
                // `return@also` leaves only the `also` block, so after a failed start the module
                // is still registered and the plugin is still added below.
                return@also
            }

            logEventUseCase.log("wrapper-init-px-success")
            completion(true)
        }

        // Both steps run whatever the start outcome was, and any exception from either one is
        // rethrown as an `IllegalStateException` telling the caller to initialize only once.
        try {
            ioc.register(EvreRenModule::class.java, this)
            pluginRegistry.addPlugin(cookiesPlugin)
        } catch (e: Exception) {
            throw IllegalStateException("CorePx already initialized and registered. Please only call initialize once")
        }
    }

    companion object {
        /**
         * Created lazily on first access, with `SwitchFactory(15)` as the initializer.
         */
        val instance by lazy(SwitchFactory(15))
    }
}
