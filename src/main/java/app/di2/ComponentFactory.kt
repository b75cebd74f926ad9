/*
 * Builds one of twelve objects on demand, chosen by the integer injectorScope that is fixed at
 * construction. Each call to get casts injectorModule and regularHolder to the types that branch
 * expects. It then pulls inputs out of them and passes those inputs to a constructor. Nothing is
 * stored between calls, so every get runs its branch again. A holder of the wrong type fails at
 * runtime with a ClassCastException, not at compile time.
 */
package app.di2

import prirovo.PriroVoModule
import prirovo.CoreDependencies
import android.content.Context
import android.webkit.WebSettings
import app.cookies.CookieWriter
import app.webview.plugins.RegistryContext as PluginCallbacks
import app.webview.plugins.PluginRegistry
import com.cylanix.coremodules.webview.CoreWebView
import app.domain.ICoreConfig as CoreConfig
import app.accountflow.AccountLogger as CoreLogEventUseCase
import kotlinx.coroutines.Dispatchers as CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope as scopeOf
import app.config6.EndpointResolver as ConfigRepository
import events.EventPublisher
import inject.DependencyHolder
import inject.Supplier
import ioc.CoreIoC
import ioc.ServiceRegistry
import iwa.IwaPropertiesUseCase
import kotlinx.coroutines.CoroutineScope
import app.geolocation.WalletFeature as ItemMapper
import app.geolocation.FooterFeature as SectionMapper
import app.dispatch3.DispatchAdapter as ItemRules
import injection.CoreWebViewModule as WebViewModule
import app.config6.EndpointParser as ConfigParser
import wallet.config.WalletConfigParser as MenuParser
import inject.DependencyHolder as Provider
import prirovo.PriroVoConfigRepository as GetAccountHubConfigUseCase
import prirovo.PriroVoAnalyticsTracker as HandleMenuActionAccountUseCase
import prirovo.PriroVoModalRouter as HandleMenuActionLinkUseCase
import usecase.ItemAllowedUseCase
import app.usecase.PriroVoEventUseCase as LogEventUseCase
import usecase.ShouldRefreshUponCompletionUseCase
import prirovo.TrackAnalyticsUseCase
import useragent.UserAgentUseCase
import app.wallet.WalletStateLoader as WalletActionUseCase
import com.google.gson.Gson as JsonCreator

/**
 * injectorModule changes type with injectorScope. It is a WebViewModule for 0 and 2, a
 * DependencyHolder for 1, a Provider for 3, a SharedProvider for 4, an PriroVoModule for 6, and
 * CoreDependencies for 5 and 7 to 9; it is unused from 10 up.
 */
class ComponentFactory : Supplier {
    /**
     * Values 0 to 10 have their own branches; every other value, including negatives, falls to the
     * last branch.
     */
    @JvmField val injectorScope: Int
    /**
     * Typed Any? so that one field can carry the differing kinds each branch casts it to.
     */
    @JvmField val injectorModule: Any?
    @JvmField val regularHolder: DependencyHolder

    /**
     * Stores the arguments as given; the first may be any object, which suits the branches that
     * cast injectorModule to a module or to CoreDependencies.
     */
    constructor(injectorModule: Any?, regularHolder: DependencyHolder, injectorScope: Int) {
        this.injectorScope = injectorScope
        this.injectorModule = injectorModule
        this.regularHolder = regularHolder
    }

    /**
     * Takes injectorModule as a DependencyHolder, for the branches that read it through get; the
     * first parameter is ignored and never stored.
     */
    constructor(
        @Suppress("UNUSED_PARAMETER") module: Any?,
        injectorModule: DependencyHolder,
        regularHolder: DependencyHolder,
        injectorScope: Int
    ) {
        this.injectorScope = injectorScope
        this.injectorModule = injectorModule
        this.regularHolder = regularHolder
    }

    // The selector picks which binding this factory provides.
    override fun get(): Any = when (injectorScope) {
        // The registry comes from regularHolder, and the module's coreWebView must be a
        // CoreWebView or the cast throws.
        0 -> {
            val module = injectorModule as WebViewModule
            val pluginRegistry = regularHolder.get() as PluginRegistry
            val coreWebView = module.coreWebView as CoreWebView
            PluginCallbacks(pluginRegistry, coreWebView)
        }
        1 -> {
            // Both inputs come from holders here: injectorModule yields the CookieWriter and
            // regularHolder yields the Gson instance.
            val cookieUseCase = (injectorModule as DependencyHolder).get() as CookieWriter
            val jsonCreator = regularHolder.get() as JsonCreator
            IwaPropertiesUseCase(cookieUseCase, jsonCreator)
        }
        2 -> {
            val module = injectorModule as WebViewModule
            val coreConfig = regularHolder.get() as CoreConfig
            // Asks Android for the default WebView user agent of the module's context; this runs
            // on every get, so the string is read again each time.
            val defaultUserAgent = WebSettings.getDefaultUserAgent(module.context as Context)
            UserAgentUseCase(defaultUserAgent, coreConfig)
        }
        3 -> {
            val jsonCreator = (injectorModule as Provider).get() as JsonCreator
            val scope = regularHolder.get() as CoroutineScope
            // The registry comes from the ServiceRegistry.instance singleton rather than from a
            // holder, so only the Gson and the scope are injected.
            val coreIoC = ServiceRegistry.instance
            EventPublisher(coreIoC, jsonCreator, scope)
        }
        4 -> {
            // In this branch injectorModule must be a SharedProvider.
            val shouldRefreshUponCompletionUseCase =
                (injectorModule as SharedProvider).get() as ShouldRefreshUponCompletionUseCase
            val itemAllowedUseCase = regularHolder.get() as ItemAllowedUseCase
            // Both mappers are constructed inside the branch instead of being injected, so every
            // parser built here gets its own pair.
            val itemMapper = ItemMapper()
            val sectionMapper = SectionMapper()
            val itemRules = ItemRules(shouldRefreshUponCompletionUseCase, itemAllowedUseCase)
            MenuParser(itemMapper, sectionMapper, itemRules)
        }
        5 -> {
            // The IoC object is derived from the source of a CoreDependencies through the static
            // helper, not fetched from a holder.
            val coreIoC = CoreDependencies.coreIoC((injectorModule as CoreDependencies).source)
            val parser = regularHolder.get() as ConfigParser
            ConfigRepository(parser, coreIoC)
        }
        6 -> {
            val module = injectorModule as PriroVoModule
            // Here regularHolder itself must be a CoreDependencies; its source yields the IoC
            // object, while the module supplies walletHandler.
            val coreIoC = CoreDependencies.coreIoC((regularHolder as CoreDependencies).source)
            WalletActionUseCase(coreIoC, module.walletHandler)
        }
        7 -> {
            val coreIoC = CoreDependencies.coreIoC((injectorModule as CoreDependencies).source)
            val trackAnalyticsUseCase = regularHolder.get() as TrackAnalyticsUseCase
            HandleMenuActionAccountUseCase(coreIoC, trackAnalyticsUseCase)
        }
        8 -> {
            // Both inputs come from static CoreDependencies helpers, so in this branch both
            // injectorModule and regularHolder must be CoreDependencies.
            val priroVoModalPresenter =
                CoreDependencies.priroVoModalPresenter((injectorModule as CoreDependencies).source)
            val openExternallyUseCase =
                CoreDependencies.openExternallyUseCase((regularHolder as CoreDependencies).source)
            HandleMenuActionLinkUseCase(priroVoModalPresenter, openExternallyUseCase)
        }
        9 -> {
            val coreIoC = CoreDependencies.coreIoC((injectorModule as CoreDependencies).source)
            val getPriroVoConfigUseCase = regularHolder.get() as GetAccountHubConfigUseCase
            // Each call creates a new CoroutineScope on Dispatchers.Default, so work launched
            // through one result is not tied to another result's scope.
            val scope = scopeOf(CoroutineDispatchers.Default)
            TrackAnalyticsUseCase(coreIoC, getPriroVoConfigUseCase, scope)
        }
        10 -> {
            // Branch 10 and the fallback read only regularHolder, as a CoreIoC, and differ only in
            // which logger they wrap it in.
            val coreIoC = regularHolder.get() as CoreIoC
            LogEventUseCase(coreIoC)
        }
        else -> {
            val coreIoC = regularHolder.get() as CoreIoC
            CoreLogEventUseCase(coreIoC)
        }
    }
}
