/*
 * Builds one of five objects chosen by singletonScope: a web bridge, URL blocking, a menu
 * repository, a menu action handler or a session manager. The three constructors fill the same
 * five fields with different kinds of object. Each branch of get assumes the kinds that a matching
 * constructor stored there. Branches 0 and 1 read sourceInstance as an InstanceProvider, branches
 * 2 and 3 read it as a module, and the fallback ignores it. Every builder reads holderOne before
 * holderTwo and returns its result without keeping it.
 */
package app.di2

import prirovo.PriroVoModule
import prirovo.CoreDependencies
import prirovo.UseCaseProvider
import android.content.Context
import app.webview.plugins.PluginRegistry
import webbridge.WebBridgeSetup as BridgeUseCaseImpl
import com.cylanix.coremodules.webview.CoreWebView
import app.accountflow.ScreenLauncher as WebViewSessionManager
import app.config6.ConfigResolver as MenuRepository
import app.diagnostics.AssetReader
import helpers.RegexHelper
import inject.DependencyHolder
import inject.Supplier
import ioc.CoreIoC
import kotlinx.coroutines.CoroutineScope
import injection.CoreWebViewModule as WebViewModule
import network.RetrofitFactory
import wallet.config.WalletConfigParser as MenuParser
import urlblocking.UrlBlockingUseCase
import prirovo.PriroVoAnalyticsTracker as HandleMenuActionAccountUseCase
import prirovo.PriroVoModalRouter as HandleMenuActionLinkUseCase
import prirovo.MenuActionHandler as HandleMenuActionUseCase
import prirovo.WalletProvider as HandleMenuActionWalletUseCase
import app.usecase.PriroVoEventUseCase as LogEventUseCase
import webview2.WebViewApi as WebViewAdapter
import webconfig.WebViewConfigStore as CoreWebViewConfigStore
import webengine.WebViewFactoryEngine as CoreWebViewFactory

class ServiceFactory : Supplier {
    /**
     * Values 0 to 3 have private builders; 4 and every other value fall to the session manager
     * branch.
     */
    @JvmField val singletonScope: Int
    /**
     * Typed Any? because branches cast it to an InstanceProvider, a CoreDependencies or a
     * PriroVoModule.
     */
    @JvmField val sourceInstance: Any?
    @JvmField val holderOne: DependencyHolder
    @JvmField val holderTwo: DependencyHolder
    /**
     * Also Any?: the third constructor stores a WebViewModule here while the others store a
     * DependencyHolder. getAuthentication and getPerWebView read this field as a UseCaseProvider.
     */
    @JvmField val holderThree: Any?

    constructor(
        sourceInstance: Any?,
        holderOne: DependencyHolder,
        holderTwo: DependencyHolder,
        holderThree: DependencyHolder,
        singletonScope: Int
    ) {
        // In this constructor sourceInstance may be any object, which suits the branches that cast
        // it to a module.
        this.singletonScope = singletonScope
        this.sourceInstance = sourceInstance
        this.holderOne = holderOne
        this.holderTwo = holderTwo
        this.holderThree = holderThree
    }

    /**
     * Ignores the first argument and requires sourceInstance to be a DependencyHolder.
     */
    constructor(
        @Suppress("UNUSED_PARAMETER") module: Any?,
        sourceInstance: DependencyHolder,
        holderOne: DependencyHolder,
        holderTwo: DependencyHolder,
        holderThree: DependencyHolder,
        singletonScope: Int
    ) {
        this.singletonScope = singletonScope
        this.sourceInstance = sourceInstance
        this.holderOne = holderOne
        this.holderTwo = holderTwo
        this.holderThree = holderThree
    }

    /**
     * Fixes singletonScope to 1 and stores the arguments crosswise: the module goes into
     * holderThree and the registry provider into sourceInstance. These are exactly the places
     * where getSession looks for them.
     */
    constructor(
        module: WebViewModule,
        holderOne: DependencyHolder,
        holderTwo: DependencyHolder,
        pluginRegistry: InstanceProvider
    ) {
        this.singletonScope = 1
        this.holderThree = module
        this.holderOne = holderOne
        this.holderTwo = holderTwo
        this.sourceInstance = pluginRegistry
    }

    // The selector picks which binding this factory provides.
    override fun get(): Any = when (singletonScope) {
        // The registry is fetched from the provider here, before getRequest reads any holder.
        0 -> getRequest((sourceInstance as InstanceProvider).get() as PluginRegistry)
        1 -> getSession(holderThree as WebViewModule)
        2 -> getPerWebView(sourceInstance as CoreDependencies)
        3 -> getAuthentication(sourceInstance as PriroVoModule)
        else -> {
            val coreIoC = holderOne.get() as CoreIoC
            val coroutineScope = holderTwo.get() as CoroutineScope
            // The fallback casts holderThree back to a DependencyHolder to obtain the web view
            // factory.
            val coreWebViewFactory = (holderThree as DependencyHolder).get() as CoreWebViewFactory
            WebViewSessionManager(coreIoC, coroutineScope, coreWebViewFactory)
        }
    }

    private fun getAuthentication(pluginModule: PriroVoModule): Any {
        val linkUseCase = holderOne.get() as HandleMenuActionLinkUseCase
        val accountUseCase = holderTwo.get() as HandleMenuActionAccountUseCase
        // In this branch holderThree must be a UseCaseProvider, or the cast throws.
        val walletUseCase = (holderThree as UseCaseProvider).get() as HandleMenuActionWalletUseCase
        // The logger comes from the module itself rather than from a holder.
        val logUseCase = pluginModule.logUseCase
        return HandleMenuActionUseCase(linkUseCase, accountUseCase, walletUseCase, logUseCase)
    }

    private fun getPerWebView(module: CoreDependencies): Any {
        // The IoC object comes from the module's source through the static helper.
        val coreIoC = CoreDependencies.coreIoC(module.source)
        val parser = holderOne.get() as MenuParser
        val retrofitFactory = holderTwo.get() as RetrofitFactory
        val logEventUseCase = (holderThree as UseCaseProvider).get() as LogEventUseCase
        return MenuRepository(parser, coreIoC, retrofitFactory, logEventUseCase)
    }

    private fun getRequest(pluginRegistry: PluginRegistry): Any {
        val configStore = holderOne.get() as CoreWebViewConfigStore
        val webView = holderTwo.get() as WebViewAdapter
        val assetReader = (holderThree as DependencyHolder).get() as AssetReader
        return BridgeUseCaseImpl(pluginRegistry, configStore, webView, assetReader)
    }

    private fun getSession(module: WebViewModule): Any {
        val configStore = holderOne.get() as CoreWebViewConfigStore
        val regexHelper = holderTwo.get() as RegexHelper
        // In this branch the registry provider sits in sourceInstance, where the third constructor
        // puts it. The WebViewModule supplies both the CoreWebView and the Context.
        val pluginRegistry = (sourceInstance as InstanceProvider).get() as PluginRegistry
        val coreWebView = module.coreWebView as CoreWebView
        val context = module.context as Context
        return UrlBlockingUseCase(configStore, regexHelper, pluginRegistry, coreWebView, context)
    }
}
