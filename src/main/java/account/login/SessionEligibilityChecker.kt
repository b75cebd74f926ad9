package account.login

import app.connectivity.ConnectivityMonitor
import ioc.CoreIoC

/**
 * The "is biometrics allowed" use case of the session layer: Dagger builds it from the CoreIoC
 * (ProviderFactory case 16) and hands it to LocalSessionStore, which holds it as its
 * isBiometricsAllowedUseCase. SessionRequestHandler asks it before a biometric login, which needs
 * the network.
 */
class SessionEligibilityChecker(private val coreIoC: CoreIoC) {
    /** Whether the device has a connected network now. */
    fun isOnline(): Boolean = ConnectivityMonitor.checkConnected(coreIoC.requireApplicationContext())
}
