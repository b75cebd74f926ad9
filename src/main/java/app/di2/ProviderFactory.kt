/*
 * Builds one of twenty-two kinds of objects, chosen by the numeric providerId, from the single
 * object that the delegate provider yields. Each branch calls delegate.get() once and casts the
 * result to the type that branch needs, so the delegate must match the id it is paired with. Most
 * branches wrap the dependency in a new object. Two branches instead return an existing coroutine
 * scope, and ids 12 and 21 do extra resolution or skip the dependency.
 */
package app.di2

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.account.AccountService
import app.prirovo.PriroVoPresenterFactory
import app.accountflow.AccountLogger
import app.config8.PluginContext
import app.di8.EventSink
import app.diagnostics.AssetReader
import app.diagnostics.ContextHolder
import app.network2.ResponseLoggingInterceptor
import app.network2.ServerTimeInterceptor
import app.evreren.EvreRenInitializer
import app.evreren.EvreRenInterceptor
import pxapi.EvreRenModule as ICorePx
import app.session.SessionEventLogger
import app.session3.AppLifecycleObserver2
import app.storage.DeviceMarkersDataSource
import app.time.DeltaTStore
import app.url.UrlRouter
import webconfig.WebViewConfigStore as CoreWebViewConfigStore
import account.login.DeviceMarkersRepository
import account.login.EmailMarkerLookup
import account.login.LoginAnalytics
import account.login.SessionStateHolder as SessionAnalyticsTracker
import account.login.SessionEligibilityChecker
import account.login.SessionLogger
import account.login.SessionTrackerFactory
import ioc.CoreIoC
import ioc.ServiceRegistry
import webbridge.CapabilitiesBridge
import webbridge.MessageBridge
import webview2.CoreConfigProviderHolder
import webview2.CoreConfigUrlHolder
import webview2.CoreWebViewClient
import webview2.ClientHandler as DynamicRange
import webview2.WebViewModel

/**
 * The delegate is not typed, so a delegate paired with the wrong providerId fails with
 * ClassCastException inside get(), not at construction.
 */
class ProviderFactory(module: Any?, private val delegate: dagger.internal.Provider<*>, private val providerId: Int) : dagger.internal.Factory<Any> {
    /**
     * This factory keeps no cache: every get() call runs the branch again. Apart from ids 4 and 9,
     * that constructs a fresh object each time.
     */
    override fun get(): Any = when (providerId) {
        0 -> AssetReader(delegate.get() as Context)
        1 -> {
            val coreWebViewConfigStore = delegate.get() as CoreWebViewConfigStore
            PriroVoPresenterFactory(ServiceRegistry.getInstance(), coreWebViewConfigStore)
        }
        2 -> CoreConfigProviderHolder(coreConfigProvider = delegate.get() as PriroVoPresenterFactory)
        3 -> CapabilitiesBridge(capabilitiesUseCase = delegate.get() as PluginContext)
        // Returns the view model's own scope rather than a new one, so coroutines launched in it
        // are cancelled when that view model is cleared.
        4 -> (delegate.get() as WebViewModel).viewModelScope
        5 -> UrlRouter(urlPresenter = delegate.get() as ContextHolder)
        6 -> MessageBridge(viewModel = delegate.get() as WebViewModel)
        7 -> CoreConfigUrlHolder(coreConfigUrlProvider = delegate.get() as CoreConfigProviderHolder)
        8 -> CoreWebViewClient(coreWebViewClientHandler = delegate.get() as DynamicRange)
        // The Context must also be a LifecycleOwner, such as an activity. An application context
        // fails this cast, and the returned scope is cancelled when that owner is destroyed.
        9 -> ((delegate.get() as Context) as LifecycleOwner).lifecycleScope
        10 -> EventSink(coreIoC = delegate.get() as CoreIoC)
        11 -> AppLifecycleObserver2(coreIoC = delegate.get() as CoreIoC)
        12 -> {
            val coreIoC = delegate.get() as CoreIoC
            // CoreIoC must be a ServiceRegistry holding an ICorePx that is a
            // EvreRenInitializer. Otherwise this throws IllegalArgumentException or
            // ClassCastException.
            val corePx = (coreIoC as ServiceRegistry).resolve(ICorePx::class.java)
                ?: throw IllegalArgumentException("Make sure to initialize ICorePx")
            // Only the initializer's client reaches the interceptor; the resolved ICorePx itself
            // is not kept.
            EvreRenInterceptor((corePx as EvreRenInitializer).client)
        }
        13 -> ServerTimeInterceptor(deltaTStore = delegate.get() as DeltaTStore)
        // DeltaTStore is built here from the tracker factory, and id 13 needs a DeltaTStore as its
        // delegate. The two ids therefore chain through whatever provider links them.
        14 -> DeltaTStore(calculateDeltaTUseCase = delegate.get() as SessionTrackerFactory)
        15 -> EmailMarkerLookup(deviceMarkersDataSource = delegate.get() as DeviceMarkersDataSource)
        16 -> SessionEligibilityChecker(coreIoC = delegate.get() as CoreIoC)
        17 -> SessionLogger(logEventUseCase = delegate.get() as AccountLogger)
        18 -> ResponseLoggingInterceptor(logSessionEventUseCase = delegate.get() as SessionLogger)
        19 -> SessionEventLogger(logSessionEventUseCase = delegate.get() as SessionLogger)
        20 -> DeviceMarkersRepository(deviceMarkersDataSource = delegate.get() as DeviceMarkersDataSource)
        21 -> {
            // The analytics use case is resolved but not passed on.
            delegate.get() as LoginAnalytics
            // The tracker is constructed with no arguments, so every call yields an independent
            // instance.
            SessionAnalyticsTracker()
        }
        else -> AccountService(coreIoC = delegate.get() as CoreIoC)
    }
}
