/*
 * Builds one object per call, chosen by an integer kind fixed at construction, so a single class
 * can act as many no-argument providers. Some kinds make a fresh instance on every call. Others
 * read shared `.value` holders or singletons, so the same kind can hand back the same object more
 * than once. Several kinds call back into other kinds or other holders: the HTTP client provider
 * reaches the OkHttp client, which is built from three interceptor holders. Each `as` cast throws
 * ClassCastException if a holder holds another type.
 */
package app.factory

import android.content.Intent
import app.account.AccountCoordinator
import app.account.settings.AppSettingsDestination
import app.accountflow.AccountLogger
import app.biometrics.BiometricsCredentialsPlugin
import app.util.DurationFormatter as BridgeAdapter
import app.context.SessionCacheKeys
import app.dispatch.TypographyStyles
import app.flow.PluginContext
import events.PluginDescriptor
import app.gaming.GarriRioPresenter
import app.games.category.SportsCategory
import app.holder.ThemeHolder
import ioc.ServiceRegistry as ProviderFactory
import app.accountflow.ScreenLauncher
import app.prove.ProveModule
import app.alrador.AlraDorManager
import app.webview.plugins.PluginRegistry
import app.session3.SessionManager
import app.theme.ThemeLambda
import app.webview.WebViewModule
import app.webview.plugins.CorePluginRegistry as ConfigSnapshot
import com.braze.models.Banner
import com.braze.models.FeatureFlag
import com.braze.models.cards.Card
import regions.CoreRegions
import core.regions.di.coreRegions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import log.Logger2
import network.interceptor.AuthTokenInterceptor
import network.interceptor.BasicAuthInterceptor
import network.interceptor.NetworkClientProvider as HttpClientProvider
import network.interceptor.LoggingInterceptor
import okhttp3.OkHttpClient
import ui.compose.ComposeDimensions
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import terms.AccountTerms
import verification.AccountVerification
import zalnorex.DeviceProfiler
import com.google.gson.Gson
import deeplink.GetAppDomainFromDeepLinkUseCase
import app.dispatch2.ServiceFactory

/** Creates the dependency selected by [kind]. */
class DependencyFactory(private val kind: Int) : () -> Any {
    /**
     * Kinds outside 0 to 28, such as -1 or 29, fall through to the `else` branch and return the
     * core regions value.
     */
    override fun invoke(): Any = when (kind) {
        // The lambda builds a new kind-2 factory each time it runs, so the client is read from
        // `okHttpClient.value` when the provider asks for it, not when the provider is built.
        0 -> HttpClientProvider(coreIoc()) { DependencyFactory(2)() as OkHttpClient }
        // The scope gets its own SupervisorJob on the main dispatcher, so one failed child does
        // not cancel the others. Retrofit gets a dagger.Lazy, so the OkHttp client is fetched
        // through the provider only when `get()` is first called.
        1 -> AlraDorManager(coreIoc(), garriRio.value as GarriRioPresenter, CoroutineScope(SupervisorJob() + Dispatchers.Main), network.RetrofitFactory(dagger.Lazy { (httpClientProvider.value as HttpClientProvider).okHttpClientGetter() }, coreIoc()), sessionCacheKeys.value as SessionCacheKeys, logger.value as Logger2)
        // Reads the shared holder and returns no new client, so repeated calls return whatever
        // that holder returns.
        2 -> okHttpClient.value as OkHttpClient
        3 -> Logger2(coreIoc())
        4 -> SessionCacheKeys(coreIoc(), logger.value as Logger2)
        5 -> ProviderFactory.create()
        // As in kind 1, each call makes a new main-thread scope with its own SupervisorJob.
        6 -> GarriRioPresenter(coreIoc(), CoroutineScope(SupervisorJob() + Dispatchers.Main), ThemeLambda(6), durationFormatter.value as BridgeAdapter)
        7 -> BridgeAdapter()
        8 -> BasicAuthInterceptor(coreIoc())
        9 -> AuthTokenInterceptor(coreIoc())
        10 -> LoggingInterceptor(app.coroutines.WalletEventLogger(coreIoc(), app.resources.ResourceProvider(coreIoc().requireApplicationContext())))
        // OkHttp runs application interceptors in the order they are added. Requests pass basic
        // auth first, then the auth token, then logging, so the logger sees both auth changes.
        11 -> OkHttpClient.Builder()
            .addInterceptor(basicAuthInterceptor.value as BasicAuthInterceptor)
            .addInterceptor(authTokenInterceptor.value as AuthTokenInterceptor)
            .addInterceptor(loggingInterceptor.value as LoggingInterceptor)
            .build()
        // Kinds 12 and 28 do nothing and return Unit.
        12 -> Unit
        // Kinds 13 to 17 and 19 to 22 return the result of a static no-argument method found by
        // reflection. A missing class or method throws at call time.
        13 -> brazeLambda(Banner::class.java.name, "b")
        14 -> brazeLambda(FeatureFlag::class.java.name, "b")
        15 -> brazeLambda("com.braze.models.a", "a")
        16 -> brazeLambda("com.braze.models.a", "b")
        17 -> brazeLambda("com.braze.models.n", "b")
        18 -> {
            // Current time as an ISO-8601 timestamp in UTC.
            val currentTimeMillis = System.currentTimeMillis()
            // A new formatter on each call, so no instance is shared between threads. Locale.US
            // keeps the digits ASCII.
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            // The 'Z' in the pattern is literal text, so it is correct only because the zone is
            // fixed to UTC. For example, 0 ms formats as 1970-01-01T00:00:00.000Z.
            format.timeZone = TimeZone.getTimeZone("UTC")
            format.format(Date(currentTimeMillis))
        }
        19 -> brazeLambda(Card::class.java.name, "j")
        20 -> brazeLambda(Card::class.java.name, "k")
        21 -> brazeLambda(Card::class.java.name, "b")
        22 -> brazeLambda(Card::class.java.name, "g")
        // Each `ServiceFactory(19)()` is a separate call, and AccountTerms, AccountVerification
        // and the coordinator each get their own Default-dispatcher scope.
        23 -> AccountCoordinator(
            ProviderFactory.create(),
            SessionManager.lazyInstance.value as SessionManager,
            AccountTerms(CoroutineScope(Dispatchers.Default), ServiceFactory(19)() as ScreenLauncher),
            AccountVerification(CoroutineScope(Dispatchers.Default), ServiceFactory(19)() as ScreenLauncher),
            PluginDescriptor(DeviceProfiler(coreIoc().requireApplicationContext()), Gson()),
            ProveModule.lazyProvider21.value as ProveModule,
            BiometricsCredentialsPlugin.get(),
            GetAppDomainFromDeepLinkUseCase(),
            AccountLogger(coreIoc()),
            CoroutineScope(Dispatchers.Default),
            PluginRegistry.instance,
            PluginDescriptor(coreIoc()),
            AppSettingsDestination(coreIoc()),
            ServiceFactory(19)() as ScreenLauncher
        )
        // A new dial intent with no phone-number data on each call.
        24 -> Intent(Intent.ACTION_DIAL)
        25 -> SportsCategory.INSTANCE
        26 -> TypographyStyles.scale
        27 -> ComposeDimensions()
        28 -> Unit
        else -> coreRegions.value as CoreRegions
    }

    /**
     * Kinds 13 to 17 and 19 to 22 are Braze's own private log-message lambdas: each is called by
     * reflection under the name the code gives (the class name without the decompiler's "_2" suffix).
     */
    private fun brazeLambda(className: String, name: String): Any =
        Class.forName(className).getDeclaredMethod(name).apply { isAccessible = true }.invoke(null)
}
