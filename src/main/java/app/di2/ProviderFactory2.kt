/*
 * Uses the kind fixed at construction to pick which of eight constructors get() calls, passing the
 * first provider's value first and the second provider's value second. Kinds 0 to 2 build an
 * intent launcher and two loggers, and kind 3 builds an HTTP client holder. Kinds 4 and 5 build
 * two login repositories over CoreIoC and that holder, while kind 6 and every other value build
 * two crypto helpers from a key store and a session logger. The module argument is accepted but
 * not kept, and every call constructs a fresh object.
 */
package app.di2

import android.content.Context
import t8.KeyProvider as AlgorithmMonitor
import app.crypto.KeyStore as AlgorithmParameters
import t8.CipherFactory as AlgorithmRunner
import webbridge.IntentFactory
import webbridge.ShareBridge as IntentLauncher
import ioc.CoreIoC
import account.login.TermsAcknowledgementRepository as CoreApiClient
import account.login.VerificationStatusRepository as CoreApiService
import account.login.SessionTrackerFactory as FormattedEventLogger
import account.login.SessionLogger as LogSessionEventUseCase
import app.date.DateFormatter
import app.network2.AuthorizationInterceptor as CoreEventLogger
import app.network2.HttpClientHolder as RetrofitFactory
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.Provider

/** Factory that builds one of several dependencies, chosen by [kind], from two providers. */
class ProviderFactory2(
    module: Any?,
    val firstProvider: Provider<*>,
    val secondProvider: Provider<*>,
    val kind: Int
) : Factory<Any> {
    override fun get(): Any {
        return when (kind) {
            0 -> {
                IntentLauncher(
                    firstProvider.get() as android.content.Context,
                    secondProvider.get() as IntentFactory
                )
            }
            1 -> {
                CoreEventLogger(
                    firstProvider.get() as CoreIoC,
                    secondProvider.get() as LogSessionEventUseCase
                )
            }
            2 -> {
                FormattedEventLogger(
                    firstProvider.get() as DateFormatter,
                    secondProvider.get() as LogSessionEventUseCase
                )
            }
            3 -> {
                // The first provider is wrapped in a DoubleCheck lazy, so it is not resolved here;
                // it is resolved on the first get() of that Lazy and the result is reused after
                // that, while the CoreIoC is resolved immediately.
                RetrofitFactory(
                    DoubleCheck.lazy(firstProvider),
                    secondProvider.get() as CoreIoC
                )
            }
            4 -> {
                CoreApiClient(
                    firstProvider.get() as CoreIoC,
                    secondProvider.get() as RetrofitFactory
                )
            }
            5 -> {
                CoreApiService(
                    firstProvider.get() as CoreIoC,
                    secondProvider.get() as RetrofitFactory
                )
            }
            6 -> {
                AlgorithmRunner(
                    firstProvider.get() as AlgorithmParameters,
                    secondProvider.get() as LogSessionEventUseCase
                )
            }
            else -> {
                AlgorithmMonitor(
                    firstProvider.get() as AlgorithmParameters,
                    secondProvider.get() as LogSessionEventUseCase
                )
            }
        }
    }
}
