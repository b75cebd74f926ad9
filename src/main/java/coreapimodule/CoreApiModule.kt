package coreapimodule

import app.di13.LazyInitializer
import com.google.gson.Gson
import interceptors.AuthState
import ioc.CoreIoC
import ioc.ServiceRegistry

/**
 * The core API's dependencies, each built on first use by its kind of [LazyInitializer]: the
 * OkHttpClient (15) with its interceptors (headers 25, identity 26, risk 23, auth 27), the request
 * executor (16) that the API (17) and config (19) services share, the session repository (20) and
 * its data source (21).
 */
object CoreApiModule {
    val httpClientLazy: Lazy<Any?> = lazy(LazyInitializer(15))
    val requestExecutorLazy: Lazy<Any?> = lazy(LazyInitializer(16))
    val apiServiceLazy: Lazy<Any?> = lazy(LazyInitializer(17))
    val configServiceLazy: Lazy<Any?> = lazy(LazyInitializer(19))
    val sessionRepositoryLazy: Lazy<Any?> = lazy(LazyInitializer(20))
    val sessionDataSourceLazy: Lazy<Any?> = lazy(LazyInitializer(21))
    val riskInterceptorLazy: Lazy<Any?> = lazy(LazyInitializer(23))
    val headersInterceptorLazy: Lazy<Any?> = lazy(LazyInitializer(25))
    val identityInterceptorLazy: Lazy<Any?> = lazy(LazyInitializer(26))
    val authInterceptorLazy: Lazy<Any?> = lazy(LazyInitializer(27))

    /** Reads and writes the JSON bodies of the API service's calls. */
    val clientFactory: Gson = Gson()

    private val sharedAuthState = AuthState()

    /** The app's service locator, where the core API finds what the app registered. */
    fun container(): CoreIoC = ServiceRegistry.instance

    /** The one session token holder of the core API; a non-null [token] is stored in it. */
    fun authState(token: String?): AuthState {
        if (token != null) sharedAuthState.token = token
        return sharedAuthState
    }
}
