/*
 * Builds, from the shared CoreIoC instance, the dispatcher, MultiplexedCallback and o1_2 parser
 * that LoadConfigurationAction reads through its owner.
 */
package biometrics.config

import ioc.CoreIoC
import app.wrapper.CompositeHandler
import com.cylanix.libs.geolocationsdk.usecases.MultiplexedCallback
import io.sentry.o1_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class BiometricsConfigLoader {
    companion object {
        /**
         * Built on first access; Kotlin's default lazy mode is synchronized, so all threads share
         * one loader.
         */
        val instance: BiometricsConfigLoader by lazy { BiometricsConfigLoader() }
    }

    val ioDispatcher: CoroutineDispatcher
    val fileReader: MultiplexedCallback
    val biometricsParser: o1_2

    init {
        val coreIoC = CoreIoC.instance
        ioDispatcher = Dispatchers.IO
        fileReader = MultiplexedCallback(coreIoC, 18)
        biometricsParser = o1_2(coreIoC, CompositeHandler(coreIoC))
    }
}
