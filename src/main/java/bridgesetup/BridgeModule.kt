package bridgesetup

import app.di13.LazyInitializer

/**
 * The bridge's dependencies, each built on first use by its kind of [LazyInitializer]: the Gson
 * that writes null fields (8), the message serializer (10) and factory (11).
 */
object BridgeModule {
    val gsonLazy: Lazy<Any?> = lazy(LazyInitializer(8))
    val serializerLazy: Lazy<Any?> = lazy(LazyInitializer(10))
    val factoryLazy: Lazy<Any?> = lazy(LazyInitializer(11))
}
