/*
 * Builds a LoginController by pulling one value from each of ten injected providers, casting each
 * value to the type the constructor expects, and passing the values in the order the providers
 * were received. Each get() call queries every provider again and constructs a new controller from
 * the results.
 */
package app.di9

import app.di9.ProviderFactory as ModuleLike
import dagger.internal.Factory
import dagger.internal.Provider
import ioc.CoreIoC
import account.login.EmailMarkerLookup
import account.login.LoginAnalytics
import account.login.LoginController
import account.login.SessionLogger
import account.login.SessionModalState
import account.login.TermsAcknowledgementRepository
import account.login.VerificationStatusRepository
import app.network2.HttpClientHolder
import presenters.FitForPlayPresenter
import app.date.DateFormatter

class OnboardingUseCaseFactory(
    module: ModuleLike,
    provider1: Provider<*>,
    provider2: Provider<*>,
    provider3: Provider<*>,
    provider4: Provider<*>,
    provider5: Provider<*>,
    provider6: Provider<*>,
    provider7: Provider<*>,
    provider8: Provider<*>,
    useCaseProvider: Provider<*>,
    useCaseProvider2: Provider<*>
) : Factory<Any> {
    private val Provider1: Provider<*> = provider1
    private val Provider2: Provider<*> = provider2
    private val Provider3: Provider<*> = provider3
    private val Provider4: Provider<*> = provider4
    private val Provider5: Provider<*> = provider5
    private val Provider6: Provider<*> = provider6
    private val Provider7: Provider<*> = provider7
    private val Provider8: Provider<*> = provider8
    private val useCaseProvider: Provider<*> = useCaseProvider
    private val useCaseProvider2: Provider<*> = useCaseProvider2

    /**
     * Resolves the providers in declaration order. If any provider yields a value of another type,
     * its cast throws ClassCastException before the controller is built, so reordering the
     * constructor parameters means reordering these casts too.
     */
    override fun get(): Any {
        val retrofitFactory = Provider1.get() as HttpClientHolder
        val dateFormatter = Provider2.get() as DateFormatter
        val coreIoC = Provider3.get() as CoreIoC
        val logSessionEventUseCase = Provider4.get() as SessionLogger
        val getDeviceMarkerUseCase = Provider5.get() as EmailMarkerLookup
        val onboardUserWithUIUseCase = Provider6.get() as SessionModalState
        val userNeedsToAcceptTermsUseCase = Provider7.get() as TermsAcknowledgementRepository
        val userNeedsToVerifyUseCase = Provider8.get() as VerificationStatusRepository
        val analyticsUseCase = useCaseProvider.get() as LoginAnalytics
        val quadeDexPresenter = useCaseProvider2.get() as FitForPlayPresenter
        // Argument order mirrors provider order: Provider1 through Provider8 come first, then
        // useCaseProvider and useCaseProvider2 last.
        return LoginController(retrofitFactory, dateFormatter, coreIoC, logSessionEventUseCase, getDeviceMarkerUseCase, onboardUserWithUIUseCase, userNeedsToAcceptTermsUseCase, userNeedsToVerifyUseCase, analyticsUseCase, quadeDexPresenter)
    }
}
