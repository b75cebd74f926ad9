package ioc

import java.util.concurrent.ConcurrentHashMap

/**
 * The [CoreIoC] the app runs on: one shared map from type to service, safe to use from any thread.
 */
class ServiceRegistry : CoreIoC() {

    private val services = ConcurrentHashMap<Class<*>, Any>()

    override fun <T> register(type: Class<T>, service: T) {
        services[type] = service as Any
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> resolve(type: Class<T>): T? = services[type] as T?

    companion object {
        /** The one registry of the process, filled by the program at start. */
        @JvmField
        val instance: ServiceRegistry = ServiceRegistry()

        @JvmStatic
        fun getInstance(): ServiceRegistry = instance

        fun shared(): CoreIoC = instance

        fun get(): ServiceRegistry = instance

        fun create(): CoreIoC = instance

        fun current(): CoreIoC = instance

        fun provide(): CoreIoC = instance

        @JvmStatic
        fun getDefault(): CoreIoC = instance
    }
}
