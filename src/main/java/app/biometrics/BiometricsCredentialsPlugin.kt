/*
 * Exposes biometric availability checks and stored-credential reads as Deferred results, each
 * running on the injected coroutine scope. The companion lazily builds one shared default that
 * wires a BiometricsPluginHandler and credential use cases, each built on EncryptedPrefsProvider.
 * Both checkBiometrics and getCredentials key their lookups on the string from apiEnvironment,
 * which is chosen from the resolved core config. getCredentials hands completion of its deferred
 * to getCredentialsCoroutine.
 */
package app.biometrics

import app.biometrics.AccountBiometrics
import app.domain.ICoreConfig as CoreConfig
import app.domain.ProductionConfig
import app.webview.plugins.CorePlugin
import app.webview.plugins.PluginRegistry
import ioc.CoreIoC
import kotlinx.coroutines.CompletableDeferred as DeferredImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.biometric.DeleteCredentialsUseCase
import app.biometric.GetBiometricsAvailabilityUseCase
import app.biometric.GetCredentialsUseCase
import app.biometric.PromoteAndSetCredentialsUseCase
import app.biometric.SetCredentialsUseCase

/**
 * Account biometrics entry point, backed by [BiometricsPluginHandler].
 */
internal class BiometricsCredentialsPlugin(
    val pluginRegistry: PluginRegistry,
    biometricsPlugin: BiometricsPluginHandler,
    val getBiometricsAvailabilityUseCase: GetBiometricsAvailabilityUseCase,
    val getCredentialsUseCase: GetCredentialsUseCase,
    deleteCredentialsUseCase: DeleteCredentialsUseCase,
    val coroutineScope: CoroutineScope,
    val coreIoc: CoreIoC
) : AccountBiometrics {

    /**
     * Typed as CorePlugin, so holders of this class see only the plugin surface and not the
     * handler's credential methods.
     */
    val biometricsPlugin: CorePlugin = biometricsPlugin

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the graph is built once, on the first get(),
         * even under concurrent callers. The handler and this class each get their own
         * GetCredentialsUseCase and DeleteCredentialsUseCase instances.
         */
        private val lazyDefault by lazy {
            BiometricsCredentialsPlugin(
                pluginRegistry = PluginRegistry.get(),
                biometricsPlugin = BiometricsPluginHandler(
                    getBiometricsAvailabilityUseCase = GetBiometricsAvailabilityUseCase.get(),
                    setCredentialsUseCase = SetCredentialsUseCase(EncryptedPrefsProvider.get()),
                    promoteAndSetCredentialsUseCase = PromoteAndSetCredentialsUseCase(
                        EncryptedPrefsProvider.get()
                    ),
                    getCredentialsUseCase = GetCredentialsUseCase(EncryptedPrefsProvider.get()),
                    deleteCredentialsUseCase = DeleteCredentialsUseCase(EncryptedPrefsProvider.get()),
                    device = DeviceInfoProvider.get(),
                    coroutineScope = CoroutineScopeProvider.get()
                ),
                coreIoc = CoreIoC.instance,
                getBiometricsAvailabilityUseCase = GetBiometricsAvailabilityUseCase.get(),
                getCredentialsUseCase = GetCredentialsUseCase(EncryptedPrefsProvider.get()),
                deleteCredentialsUseCase = DeleteCredentialsUseCase(EncryptedPrefsProvider.get()),
                coroutineScope = CoroutineScopeProvider.get()
            )
        }
        /**
         * Every call returns that same lazily created instance.
         */
        fun get(): AccountBiometrics = lazyDefault
    }

    /**
     * Availability is queried with the environment key, not an account id, so all accounts in one
     * environment share the result.
     */
    override fun checkBiometrics(): Deferred<BiometricStatus> =
        coroutineScope.async { getBiometricsAvailabilityUseCase.getStatus(apiEnvironment()) }

    override fun getCredentials(): Deferred<BiometricResult> {
        // Returned before any lookup runs; only getCredentialsCoroutine completes it, so a
        // caller's await suspends until that launched coroutine finishes.
        val deferred = DeferredImpl<BiometricResult>()
        coroutineScope.launch { getCredentialsCoroutine(deferred) }
        return deferred
    }

    /** Credentials key for the configured environment. */
    fun apiEnvironment(): String {
        // Yields null when CoreConfig is not registered or has no buffered value. Null, like any
        // non-production environment, falls to the else branch, so an app with no config reads and
        // writes under "FD.dev".
        val coreConfig = coreIoc.resolveOrNull<CoreConfig>()?.firstBufferedValue()
        return when (coreConfig?.environment) {
            is ProductionConfig -> "FD.prod"
            else -> "FD.dev"
        }

    }
}
