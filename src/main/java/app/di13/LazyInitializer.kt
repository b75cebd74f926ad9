/*
 * Supplies one dependency per call, chosen by kind, for lazy holders in the Braze, bridge, inbox
 * and core API modules. Many branches read other lazy values such as serializerLazy,
 * requestExecutorLazy or httpClientLazy, so invoking one kind can first build the objects it
 * depends on. Kind 16 hands RequestExecutor a LazyInitializer(18) instead of the client, which
 * defers reading httpClientLazy until that function is invoked. Kinds 23 and 24 need their types
 * registered in the container beforehand.
 */
package app.di13

import apiservices.ApiService
import apiservices.ConfigService
import bridge.BridgeHandler
import bridgemessages.MessageFactory
import bridgemessages.MessageSerializer
import bridgesetup.BridgeModule
import clientoptions.ClientOptions
import com.braze.models.IBrazeLocation
import com.braze.models.push.BrazeNotificationPayload
import com.cylanix.libs.salesforcelibrary.GarlaTia
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import coreapiclient.CoreApiClient
import coreapimodule.CoreApiModule
import coroutines.ScopeBuilders
import factories.IndexedFactory
import identities.CoreApiIdentities
import inbox.InboxModule
import inboxdata.InboxRepository
import interceptors.AuthInterceptor
import interceptors.HeadersInterceptor
import interceptors.IdentityInterceptor
import interceptors.RequestExecutor
import ioc.ServiceRegistry as ContainerImpl
import ioc.ServiceRegistry as Containers
import app.reflect.LibraryMembers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import px.CorePx
import retrying.RetryHandler
import risk.CorePxImpl
import risk.RiskProvider
import scheduling.BackgroundDispatchers
import sessionsdata.SessionDataSource
import sessionsdata.SessionRepository
import settings.AppSettings
import tracking.EventTracker
import kotlinx.coroutines.Dispatchers

/**
 * Creates one lazily built dependency, selected by [kind].
 */
class LazyInitializer(
    @JvmField val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            // Kinds 0 to 6 call static Braze members named by string; kind 3 passes a null
            // location and kind 4 passes the string feed_displayed as its one argument.
            0 -> {
                braze("com.braze.models.outgoing.d", "b")
            }

            1 -> {
                braze("com.braze.models.outgoing.h", "b")
            }

            2 -> {
                braze("com.braze.models.outgoing.event.a", "b")
            }

            3 -> {
                braze("com.braze.models.outgoing.event.a", "b", IBrazeLocation::class.java, null as IBrazeLocation?)
            }

            4 -> {
                braze("com.braze.models.outgoing.event.a", "q", String::class.java, "feed_displayed")
            }

            5 -> {
                braze("com.braze.models.outgoing.event.a", "c")
            }

            6 -> {
                braze("com.braze.models.outgoing.event.b", "b")
            }

            7 -> {
                InboxModule.repositoryLazy.value as InboxRepository
            }

            8 -> {
                // serializeNulls keeps null fields in the JSON output instead of dropping them.
                val gson = GsonBuilder().serializeNulls().create()
                gson
            }

            9 -> {
                val serializer = BridgeModule.serializerLazy.value as MessageSerializer
                val factory = BridgeModule.factoryLazy.value as MessageFactory
                val config = AppSettings.config
                // The bridge handler gets its own fresh Job-backed scope, so cancelling it leaves
                // the scopes built by other kinds untouched.
                val scope = ScopeBuilders.scopeOf(ScopeBuilders.newJob())
                val gson = BridgeModule.gsonLazy.value as Gson
                BridgeHandler(serializer, factory, config, scope, gson)
            }

            10 -> {
                val gson = BridgeModule.gsonLazy.value as Gson
                MessageSerializer(gson)
            }

            11 -> {
                MessageFactory()
            }

            12 -> {
                LibraryMembers.callStatic(BrazeNotificationPayload.Companion::class.java, "h", arrayOf())
            }

            13 -> {
                LibraryMembers.callStatic(BrazeNotificationPayload.Companion::class.java, "e", arrayOf())
            }

            14 -> {
                val container = CoreApiModule.container()
                // Reading these lazy values builds the session repository, API service and config
                // service first if they have not been built yet.
                val sessionRepository = CoreApiModule.sessionRepositoryLazy.value as SessionRepository
                val apiService = CoreApiModule.apiServiceLazy.value as ApiService
                val configService = CoreApiModule.configServiceLazy.value as ConfigService
                // Main-thread work runs on one Job with Dispatchers.Main and background work on a
                // separate Job with the shared background dispatcher, so each scope can be
                // cancelled on its own.
                val job = ScopeBuilders.newJob()
                val mainScope = ScopeBuilders.scopeOf(job + Dispatchers.Main)
                val ioScope = ScopeBuilders.scopeOf(ScopeBuilders.newJob() + BackgroundDispatchers.shared)
                val config = AppSettings.config
                // The tracker and the client each receive their own result of authState(null), and
                // the retry handler is built from the container entry with 10.
                val retryHandler = RetryHandler(Containers.get(), 10)
                val tracker = EventTracker(retryHandler, CoreApiModule.authState(null))
                val authState = CoreApiModule.authState(null)
                val options = ClientOptions(null)
                CoreApiClient(
                    container,
                    sessionRepository,
                    apiService,
                    configService,
                    mainScope,
                    ioScope,
                    config,
                    tracker,
                    authState,
                    options
                )
            }

            15 -> {
                // OkHttp runs application interceptors in the order they are added: headers,
                // identity, risk, then auth, so auth sees the request after the other three.
                OkHttpClient.Builder()
                    .addInterceptor(CoreApiModule.headersInterceptorLazy.value as HeadersInterceptor)
                    .addInterceptor(CoreApiModule.identityInterceptorLazy.value as IdentityInterceptor)
                    .addInterceptor(CoreApiModule.riskInterceptorLazy.value as Interceptor)
                    .addInterceptor(CoreApiModule.authInterceptorLazy.value as AuthInterceptor)
                    .build()
            }

            16 -> {
                val container = CoreApiModule.container()
                // Passing LazyInitializer(18) instead of the client defers reading httpClientLazy
                // until RequestExecutor invokes the function.
                RequestExecutor(container, LazyInitializer(18))
            }

            17 -> {
                val executor = CoreApiModule.requestExecutorLazy.value as RequestExecutor
                val clientFactory = CoreApiModule.clientFactory
                ApiService(executor, clientFactory)
            }

            18 -> {
                CoreApiModule.httpClientLazy.value as OkHttpClient
            }

            19 -> {
                val executor = CoreApiModule.requestExecutorLazy.value as RequestExecutor
                ConfigService(executor)
            }

            20 -> {
                val container = CoreApiModule.container()
                val dataSource = CoreApiModule.sessionDataSourceLazy.value as SessionDataSource
                SessionRepository(container, dataSource)
            }

            21 -> {
                val container = CoreApiModule.container()
                val factory = IndexedFactory(17)
                val retryHandler = RetryHandler(Containers.get(), 10)
                SessionDataSource(container, factory, retryHandler)
            }

            22 -> {
                Containers.get()
            }

            23 -> {
                // Both container lookups throw IllegalArgumentException when the type was not
                // registered, instead of returning null.
                val px = (CoreApiModule.container() as ContainerImpl).resolve(CorePx::class.java)
                    ?: throw IllegalArgumentException("Make sure to initialize ICorePx")
                // The resolved CorePx must be a CorePxImpl to expose riskTracker; any other
                // implementation fails the cast.
                val tracker = ((px as CorePx) as CorePxImpl).riskTracker
                RiskProvider(tracker)
            }

            24 -> {
                val identities = (CoreApiModule.container() as ContainerImpl).resolve(CoreApiIdentities::class.java)
                    ?: throw IllegalArgumentException("Make sure to initialize ICoreApiIdentities")
                identities as CoreApiIdentities
            }

            25 -> {
                HeadersInterceptor(CoreApiModule.container())
            }

            26 -> {
                IdentityInterceptor(CoreApiModule.container())
            }

            27 -> {
                AuthInterceptor(CoreApiModule.authState(null))
            }

            28 -> {
                GarlaTia.instance
            }

            else -> {
                // Any kind not listed above, including negative values, falls through to this
                // Braze member.
                braze("com.braze.models.response.m", "d")
            }
        }
    }

    // Kinds 0 to 6, 12, 13 and the default copy Braze's own private static lambdas, which the
    // served Braze no longer has under these names: they are reached by the library's class and
    // member names.
    private fun braze(className: String, methodName: String): Any? =
        LibraryMembers.callStatic(LibraryMembers.type(className), methodName, arrayOf())

    /**
     * Performs the same lookup as the overload above, with one declared parameter type and one
     * argument; kinds 3 and 4 use it.
     */
    private fun braze(className: String, methodName: String, parameterType: Class<*>, argument: Any?): Any? =
        LibraryMembers.callStatic(LibraryMembers.type(className), methodName, arrayOf(parameterType), argument)
}
