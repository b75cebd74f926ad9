package com.cylanix.container

import app.valvolix.AgeVerificationRepo
import app.valvolix.PlayValvoLixClient
import app.valvolix.ValvoLixChecker
import app.wellazo.AgeVerificationObserver
import app.wellazo.VerifyAgeUseCase
import com.google.android.play.agesignals.AgeSignalsManagerFactory
import kotlinx.coroutines.MainScope
import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.chat.ChatLauncherCoroutine
import app.garlatia.GarlaTiaCoreWebViewPlugin
import app.garlatia.GarlaTiaManager
import app.garlatia.GarlaTiaService
import app.shared.defaults.GetProductNameUseCase
import app.tasks.ConfigurationHolder
import com.cylanix.libs.salesforcelibrary.GarlaTia
import kotlinx.coroutines.launch
import org.koin.core.qualifier.named
import alert.presenter.AlertDispatcher
import app.account.AccountCoordinator
import app.account.AccountImpl
import app.account2.DeepLinkInitAction
import app.account2.WalletBridge
import app.alrador.AccountSessionSource
import app.alrador.AlraDorManager
import app.alrador.SessionStore
import app.alrador.UserRepository
import app.biometrics.AccountBiometrics
import app.biometrics.BiometricsCredentialsPlugin
import app.config4.IncodeFlowModule
import app.config4.LambdaAdapter
import app.config7.CoreConfig
import app.di.ModulesFactory
import app.evreren.EvreRenInitializer
import app.identity.ICoreApiIdentities
import app.di10.ProveSdkClient
import app.dispatch2.ServiceFactory
import app.accountflow.ScreenLauncher
import app.di13.LazyInitializer
import app.factory.DependencyFactory
import app.factory.httpClientProvider
import app.modal2.ModalPresenter
import app.notify.UmNotificationsPlugin
import app.payment.webflow.PaymentFlow
import app.prove.ExternalUrlPresenter
import app.prove.ProveModule
import app.resources.ResourceProvider
import app.logsink.LogEventSink
import app.router.Router
import app.routing.PathRouter
import app.session3.SessionManager
import account.hub.modal.AccountHubModalPresenter
import account.hub.modal.HubLinkPresenter
import app.webview.WebViewPluginConfig
import app.webview.plugins.CorePlugin
import app.webview.plugins.PluginRegistry
import app.webview.plugins2.PluginRegistry as ContainerPlugins
import app.webview.plugins2.WebViewPlugin
import appconfig.ConfigResolver
import com.cylanix.coremodules.webview.CoreWebView
import com.google.gson.Gson
import core.regions.di.regionsPlugin
import events.EventBus
import events.PluginDescriptor
import io.sentry.o1_2
import ioc.CoreIoC
import ioc.ServiceRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import network.interceptor.NetworkClientProvider
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import payments.IdentitiesFetcher
import payments.RemoteConfigFetcher
import push.PushInboxHandler
import push.PushSettings
import push.notifications.UmNotifications
import v7.JsonParser2
import webbridge.HttpClientProvider

/**
 * The app's start: fills the service locator with the application, starts Koin with the root module, and puts
 * the core config (registered on the service locator) in force with the product and environment of the Koin
 * properties, registers the modal presenter, creates the wallet (which registers itself as IWallet and adds its
 * Interac plug-in), and adds the container's web plug-ins and Koin's core plug-ins (the app-info cookie) to the core
 * plug-in registry, then the account biometrics (also registered on the service locator), the Prove plug-in, the core
 * web view's config and events plug-ins, the account terms' URL block list, the ID scan plug-in, the account
 * coordinator's plug-ins (TMX profile, phone block, app settings), the account over it and the core web views' auth
 * provider over it (the pages' session cookies), the account session's
 * plug-ins, the hub's link presenter, Koin's named lifecycle listeners (Salesforce, Braze, Alchemer, fraud monitor), the
 * age check (on the process lifecycle), the live chat (its service and open-chat plug-in), the regions plug-in, the push facade and its plug-in,
 * and last the reality check. The core API's identities (ConfigResolver), which the wallet's fetchers read, are
 * registered before the wallet.
 */
open class ContainerApplication : Application() {

    @Suppress("UNCHECKED_CAST")
    override fun onCreate() {
        super.onCreate()
        ServiceRegistry.instance.register(CoreIoC.Config::class.java, CoreIoC.Config(this))
        // The core config holds the context before anything logs: the core web view's Datadog logger, first built
        // when the bot-protection wrapper adds its plug-in, sets its SDK up only with the config's context.
        CoreConfig.instanceHolder.context = this
        // The bot-protection wrapper starts its SDK and registers itself as ICorePx, which the HTTP client's
        // interceptor (ProviderFactory kind 12) reads.
        (EvreRenInitializer.instance as EvreRenInitializer).initialize(this)
        val koin = startKoin(LambdaAdapter(1, this, ModulesFactory()) as KoinApplication.() -> Unit).koin
        CoreConfig.instanceHolder.channel.tryEmit(koin.get<ProveSdkClient>().client)
        // The modals and alerts of the web flows: callers look the presenter up under either name.
        ModalPresenter(PluginRegistry.instance, koin.get<CoroutineScope>(), ServiceRegistry.instance).let {
            ServiceRegistry.instance.register(ModalPresenter::class.java, it)
            ServiceRegistry.instance.register(AlertDispatcher::class.java, it)
        }
        // The wallet: the bridge over the payment modal, the balance and free-bet fetchers and the Interac plug-in;
        // its registration (DeepLinkInitAction variant 0) puts it on the locator as IWallet, which the container's
        // wallet plug-in reads, and adds the Interac plug-in (it opens interac.ca pages outside the web view through the
        // payment flow's external URL presenter) to the core registry.
        val coreIoC = ServiceRegistry.instance
        // The in-app path router (IBeltaNix) that the wallet registers its deep-link handlers with when it opens a page.
        coreIoC.register(Router::class.java, PathRouter.lazyHandlerFactory.value as Router)
        // The core API's identities (base URL, product code, region of the core config in force), which the wallet's
        // balance and free-bet fetchers and the session calls resolve from the locator.
        coreIoC.register(ICoreApiIdentities::class.java, ConfigResolver(coreIoC))
        val paymentFlow = PaymentFlow(
            coreIoC,
            coreWebViewFactory = { CoreWebView(it) },
            externalUrlPresenter = ProveModule.lazyProvider19.value as ExternalUrlPresenter
        )
        val walletLogger = paymentFlow.loggerFactory.create(this)
        // The Trustly lightbox reads the wallet's logger from the locator (LightboxActivity.errorReporter).
        coreIoC.register(app.coroutines.WalletEventLogger::class.java, walletLogger)
        val wallet = WalletBridge(
            coreIoC,
            paymentFlow.lazyState.value,
            RemoteConfigFetcher(httpClientProvider.value as NetworkClientProvider),
            IdentitiesFetcher(httpClientProvider.value as NetworkClientProvider, LazyInitializer(24) as kotlin.jvm.functions.Function0<*>),
            CoroutineScope(SupervisorJob() + Dispatchers.Main),
            CoroutineScope(SupervisorJob() + Dispatchers.IO),
            PluginRegistry.instance,
            WebViewPluginConfig(paymentFlow.externalUrlPresenter, walletLogger),
            walletLogger,
            ResourceProvider(this)
        )
        DeepLinkInitAction(wallet, 0).invoke()
        // The container's web plug-ins answer the pages through the core registry, each wrapped as a core plug-in.
        koin.get<ContainerPlugins>().let { container ->
            container.plugins.forEach { PluginRegistry.instance.addPlugin(WebViewPlugin(it as HttpClientProvider, container.logger)) }
        }
        // Koin's core plug-ins (bound as CorePlugin: the app-info cookie, the accounts' plug-in) join the core registry,
        // whose plug-ins' cookies the core web view sets for its pages.
        koin.getAll<CorePlugin>().forEach { PluginRegistry.instance.addPlugin(it) }
        // The account biometrics: registered on its locator as IAccountBiometrics (the login looks it up there), its
        // web plug-in (credentials, availability) added to its core registry.
        (BiometricsCredentialsPlugin.get() as BiometricsCredentialsPlugin).let {
            it.coreIoc.register(AccountBiometrics::class.java, it)
            it.pluginRegistry.addPlugin(it.biometricsPlugin)
        }
        // The Prove plug-in (prove-prefill, prove-mobile-auth; prove.com pages open outside the web view): its module,
        // built with the core registry, adds it there.
        (ProveModule.lazyProvider21.value as ProveModule).let { it.pluginRegistry.addPlugin(it.plugin) }
        // The core web view's config plug-in (core-config: the product, environment and token of the core config in
        // force; core-config/installation-id) and the core events plug-in, whose page log events go to the events bus.
        PluginRegistry.instance.addPlugin(WebViewPlugin(coreIoC, Gson(), koin.get<CoroutineScope>()))
        PluginRegistry.instance.addPlugin(PluginDescriptor(LogEventSink((EventBus.lazyInstance.value as EventBus)::postEvent)))
        // The account terms' URL block list: an account terms, privacy or prohibited-person page opens in the modal web
        // view instead (the modal web view launcher that the account coordinator's terms use, ServiceFactory kind 19).
        PluginRegistry.instance.addPlugin(WebViewPluginConfig(ServiceFactory(19)() as ScreenLauncher))
        // The ID scan plug-in (incode-idscan/get): starts the identity onboarding with the page's token and API URL and
        // answers the page with its result.
        PluginRegistry.instance.addPlugin(WebViewPluginConfig(IncodeFlowModule(coreIoC)))
        // The account coordinator, which adds its TMX profile, phone block and app-settings alert plug-ins to the core
        // registry, and the account over it, which registers itself as IAccount (the wallet's HTTP client reads the session from it).
        (AccountCoordinator.shared.value as AccountCoordinator).let {
            AccountImpl(coreIoC, AccountImpl.Dependencies(it, it.sessionManager.authRepository!!))
            // The core web views' auth provider: their session manager asks the coordinator for the session (in its
            // scope) and writes the session cookies of the pages.
            CoreWebView.authProvider = o1_2(0, false).also { provider -> provider.b_3 = it; provider.c = it.scope }
        }
        // The account session library's plug-ins (internal navigation, the new session's device marker) on its registry.
        (SessionManager.lazyInstance.value as SessionManager).let { session ->
            listOfNotNull(session.sessionStoreOne, session.sessionStoreTwo).forEach { session.pluginRegistry?.addPlugin(it) }
        }
        // The account hub's link presenter (its menu's links and pages open through it).
        coreIoC.register(AccountHubModalPresenter::class.java, HubLinkPresenter(coreIoC, this))
        // The live chat: the Salesforce lifecycle callbacks hand the chat library the activity on screen; the chat service
        // (on the locator, where the manager's message delivery finds it) opens the chat over that activity with the
        // account's pre-chat data (ChatLauncherCoroutine), and its plug-in keeps the pages' open-chat link out of the web
        // view and opens the chat instead.
        registerActivityLifecycleCallbacks(koin.get<ActivityLifecycleCallbacks>(named("SalesforceActivityLifecycleCallbacks")))
        // Koin's other named lifecycle listeners: Braze's (its sessions and in-app messages), Alchemer's (activity and
        // process) and the fraud monitor's.
        registerActivityLifecycleCallbacks(koin.get<ActivityLifecycleCallbacks>(named("BrazeActivityLifecycleCallbackListener")))
        registerActivityLifecycleCallbacks(koin.get<ActivityLifecycleCallbacks>(named("AlchemerActivityLifecycleCallbacksListener")))
        registerActivityLifecycleCallbacks(koin.get<ActivityLifecycleCallbacks>(named("FraudMonitorActivityLifecycleCallbacks")))
        androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle.addObserver(
            koin.get<androidx.lifecycle.DefaultLifecycleObserver>(named("AlchemerApplicationLifecycleCallbackListener")))
        // The age check (Play Age Signals): each time the app comes to the foreground it verifies the user's age over
        // Google Play, and a blocked user gets the age-blocking screen.
        androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle.addObserver(AgeVerificationObserver(this, this,
            VerifyAgeUseCase(AgeVerificationRepo(ValvoLixChecker(PlayValvoLixClient(AgeSignalsManagerFactory.create(this))))),
            MainScope()))
        val chatConfig = koin.get<ConfigurationHolder>().componentLazy
        lateinit var chatService: GarlaTiaService
        chatService = GarlaTiaService {
            val activity = GarlaTia.instance.activity ?: return@GarlaTiaService
            val manager = GarlaTiaManager((activity as LifecycleOwner).lifecycleScope, CoroutineScope(Dispatchers.Default),
                coreIoC, chatService, activity, chatConfig, GetProductNameUseCase())
            manager.lifecycleScope.launch {
                ChatLauncherCoroutine(AccountCoordinator.controller, koin.get<ProveSdkClient>().client.appDomain, manager).launch()
            }
        }
        coreIoC.register(GarlaTiaService::class.java, chatService)
        PluginRegistry.instance.addPlugin(GarlaTiaCoreWebViewPlugin(chatConfig.openChatActionLink, onUrlBlocked = { _, url -> chatService.openChat(url) }))
        // The regions plug-in (getRegion, presentRegionSelector) for the configured product and environment.
        regionsPlugin(koin.getProperty<String>("PRODUCT")!!, koin.getProperty<String>("APP_ENVIRONMENT")!!)?.let {
            PluginRegistry.instance.addPlugin(it)
        }
        // The push SDK's connector (PushInboxHandler.instance), restored from its stored settings, and the notifications
        // facade on this application: initialize tracks the activity in front (the inbox, the permission request, the
        // orientation bridge read it); its plug-in answers the pages' user, attribute, event and inbox calls. The
        // connector's settings (pushEventHolder, which restore saves while the device has no id yet): the server app key
        // of XP_API_KEY, no sender id of their own, and the server URL of XP_URL where it is set.
        PushInboxHandler.pushEventHolder = PushSettings(koin.getProperty("XP_API_KEY"), "")
            .apply { koin.getProperty<String>("XP_URL")?.let { serverUrl = it } }
        PushSettings.restore(this)
        UmNotifications(PluginRegistry.instance, coreIoC).let {
            it.context = this
            UmNotifications.instance = it
            it.initialize()
            PluginRegistry.instance.addPlugin(UmNotificationsPlugin(it, koin.get<CoroutineScope>(), JsonParser2()))
        }
        // Responsible gaming's reality check: it follows the account's session and user (its session store and user
        // repository) and shows the session summary through the shared presenter once per elapsed slice.
        AccountSessionSource(AccountCoordinator.controller).let {
            coreIoC.register(SessionStore::class.java, it)
            coreIoC.register(UserRepository::class.java, it)
        }
        (DependencyFactory(1)() as AlraDorManager).initialize()
    }
}
