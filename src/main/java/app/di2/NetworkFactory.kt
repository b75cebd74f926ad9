/*
 * Builds one of eight objects, picked by injectorScope: a web view client handler, an OkHttp
 * client, retrofit holders, session and storage objects. Every branch reads all four holders
 * exactly once, in the fixed order regularHolder, everythingHolder, logUseCaseHolder, url. Each
 * branch casts the results to its own types, so one holder slot carries different types in
 * different branches. What a holder contains depends only on injectorScope, not on the field's
 * name. Nothing is kept between calls, so each get repeats the lookups and the construction.
 */
package app.di2

import account.login.GetPriorSessionUseCase as PriroVoRetrofit
import account.login.LoginAnalytics as DeviceMarkerTracker
import account.login.EmailMarkerLookup as GetDeviceMarkerUseCase
import account.login.SessionLogger as LogSessionEventUseCase
import account.login.PresentModalSessionUseCase as PresentModalSessionWebViewUseCase
import account.login.SessionModalState as SessionWebViewCoordinator
import webbridge.WebBridgeSetup as BridgeUseCase
import dagger.internal.Preconditions as Checks
import app.accountflow.AccountLogger as CoreLogEventUseCase
import t8.CipherFactory as CipherProvider
import t8.EncryptionHelper as Cryptographer
import t8.KeyProvider
import inject.DependencyHolder
import inject.Supplier
import ioc.CoreIoC
import javascript.InjectedJavascriptUseCase
import kotlinx.coroutines.CoroutineScope
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import app.storage.DeviceMarkersDataSource as CryptoRepository
import app.storage.SessionTokenStore as CryptoStore
import app.session.SessionChannelHolder as CoreWebViewSessionCache
import app.di9.ScopedDependencies as WorldOfSportsRetrofit
import app.network2.HttpClientHolder as ApiRetrofitFactory
import urlblocking.UrlBlockingUseCase
import webview2.CoreWebViewClientHandler as CoreWebViewClient
import webview2.WebViewModel as CoreWebViewViewModel

/**
 * The first parameter is accepted and discarded; only the four holders and the selector are kept
 * as fields.
 */
class NetworkFactory2(
    @Suppress("UNUSED_PARAMETER") module: Any?,
    @JvmField val regularHolder: DependencyHolder,
    @JvmField val everythingHolder: DependencyHolder,
    @JvmField val logUseCaseHolder: DependencyHolder,
    @JvmField val url: DependencyHolder,
    @JvmField val injectorScope: Int
) : Supplier {

    // The selector picks which binding this factory provides.
    override fun get(): Any = when (injectorScope) {
        0 -> {
            val viewModel = regularHolder.get() as CoreWebViewViewModel
            val urlBlockingUseCase = everythingHolder.get() as UrlBlockingUseCase
            val bridgeUseCase = logUseCaseHolder.get() as BridgeUseCase
            val injectedJavascriptUseCase = url.get() as InjectedJavascriptUseCase
            // The handler receives the view model, URL blocking, bridge setup and injected script
            // use cases in the same order as the holders.
            CoreWebViewClient(viewModel, urlBlockingUseCase, bridgeUseCase, injectedJavascriptUseCase)
        }
        1 -> {
            val basicAuthInterceptor = regularHolder.get() as Interceptor
            val deltaTInterceptor = everythingHolder.get() as Interceptor
            val corePxInterceptor = logUseCaseHolder.get() as Interceptor
            val loggingInterceptor = url.get() as Interceptor
            // OkHttp runs application interceptors in the order they are added, and responses pass
            // back through them in reverse. Requests therefore pass the interceptor from url
            // before the one from logUseCaseHolder, even though the holders were read in the
            // opposite order. Reordering these calls changes which interceptor sees the other's
            // changes.
            val client = OkHttpClient.Builder()
                .addInterceptor(basicAuthInterceptor)
                .addInterceptor(deltaTInterceptor)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(corePxInterceptor)
                .build()
            // Dagger's check throws a NullPointerException if the built client is null, before it
            // is returned.
            Checks.checkNotNullFromProvides(client)
            client
        }
        2 -> {
            val coreIoC = regularHolder.get() as CoreIoC
            val cryptographer = everythingHolder.get() as Cryptographer
            val keyProvider = logUseCaseHolder.get() as KeyProvider
            val cipherProvider = url.get() as CipherProvider
            CryptoStore(coreIoC, cryptographer, keyProvider, cipherProvider)
        }
        3 -> {
            val retrofitFactory = regularHolder.get() as ApiRetrofitFactory
            val scope = everythingHolder.get() as CoroutineScope
            val logSessionEventUseCase = logUseCaseHolder.get() as LogSessionEventUseCase
            val coreIoC = url.get() as CoreIoC
            // The constructor takes the scope first and the factory second, the reverse of the
            // holder order, so the locals are swapped at the call.
            PriroVoRetrofit(scope, retrofitFactory, logSessionEventUseCase, coreIoC)
        }
        4 -> {
            val retrofitFactory = regularHolder.get() as ApiRetrofitFactory
            val scope = everythingHolder.get() as CoroutineScope
            val logSessionEventUseCase = logUseCaseHolder.get() as LogSessionEventUseCase
            val coreIoC = url.get() as CoreIoC
            // Same inputs and argument order as branch 3; only the class being built differs.
            WorldOfSportsRetrofit(scope, retrofitFactory, logSessionEventUseCase, coreIoC)
        }
        5 -> {
            val coreIoC = regularHolder.get() as CoreIoC
            val scope = everythingHolder.get() as CoroutineScope
            val presentModalSessionWebViewUseCase = logUseCaseHolder.get() as PresentModalSessionWebViewUseCase
            val coreWebViewSessionCache = url.get() as CoreWebViewSessionCache
            // The coordinator gets the IoC, scope, modal use case and session cache straight from
            // the holders, in order.
            SessionWebViewCoordinator(coreIoC, scope, presentModalSessionWebViewUseCase, coreWebViewSessionCache)
        }
        6 -> {
            val getDeviceMarkerUseCase = regularHolder.get() as GetDeviceMarkerUseCase
            val logEventUseCase = everythingHolder.get() as CoreLogEventUseCase
            val ioc = logUseCaseHolder.get() as CoreIoC
            val scope = url.get() as CoroutineScope
            // Here the IoC object comes from the third holder and the scope from the fourth, so
            // the slots hold different types than in branches 3 to 5.
            DeviceMarkerTracker(getDeviceMarkerUseCase, logEventUseCase, ioc, scope)
        }
        else -> {
            // Reached for 7 and every other value, including negatives; it reads the same four
            // types as branch 2 and differs only in the class built.
            val coreIoC = regularHolder.get() as CoreIoC
            val cryptographer = everythingHolder.get() as Cryptographer
            val keyProvider = logUseCaseHolder.get() as KeyProvider
            val cipherProvider = url.get() as CipherProvider
            CryptoRepository(coreIoC, cryptographer, keyProvider, cipherProvider)
        }
    }
}
