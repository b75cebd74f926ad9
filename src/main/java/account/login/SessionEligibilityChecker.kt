package account.login

import ioc.CoreIoC

/**
 * The "is biometrics allowed" use case of the session layer: Dagger builds it from the CoreIoC
 * (ProviderFactory case 16) and hands it to LocalSessionStore, which holds it as its
 * isBiometricsAllowedUseCase.
 */
class SessionEligibilityChecker(private val coreIoC: CoreIoC)
