package ioc

import android.app.Application
import android.content.Context

/**
 * The app's service locator. Parts register the services they offer under a type and look up the
 * ones they need by type; a type that nobody registered resolves to null, and callers say which
 * registration is missing. The program fills the shared [ServiceRegistry] at start, beginning with
 * the [Config] that holds the Application.
 */
abstract class CoreIoC {

    /** What the start gives the locator: the running Application. */
    class Config(val application: Application)

    /** Puts [service] under [type], replacing what was there. */
    abstract fun <T> register(type: Class<T>, service: T)

    /** The service registered under [type], or null. */
    abstract fun <T> resolve(type: Class<T>): T?

    fun <T> get(type: Class<T>): T? = resolve(type)

    fun <T> getService(type: Class<T>): T? = resolve(type)

    fun <T> resolveOrNull(type: Class<T>): T? = resolve(type)

    inline fun <reified T> resolve(): T? = resolve(T::class.java)

    inline fun <reified T> get(): T? = resolve(T::class.java)

    inline fun <reified T> resolveOrNull(): T? = resolve(T::class.java)

    /** Throws until the start has registered the [Config]. */
    val config: Config
        get() = requireNotNull(resolve(Config::class.java)) { "Please ensure that Config is registered on CoreIoC" }

    fun requireApplicationContext(): Context = config.application.applicationContext

    companion object {
        /** The shared locator. */
        val instance: CoreIoC
            get() = ServiceRegistry.instance
    }
}
