package app.factory

import ioc.CoreIoC

/** The shared locator that [DependencyFactory]'s kinds build their objects with. */
fun coreIoc(): CoreIoC = CoreIoC.instance

// The instances that DependencyFactory's kinds share (the kinds that read a .value): each is built
// once, by the kind that makes it, on its first read.
val httpClientProvider = lazy(DependencyFactory(0))
val logger = lazy(DependencyFactory(3))
val sessionCacheKeys = lazy(DependencyFactory(4))
val garriRio = lazy(DependencyFactory(6))
val durationFormatter = lazy(DependencyFactory(7))
val basicAuthInterceptor = lazy(DependencyFactory(8))
val authTokenInterceptor = lazy(DependencyFactory(9))
val loggingInterceptor = lazy(DependencyFactory(10))
val okHttpClient = lazy(DependencyFactory(11))
