package account.login

import app.account2.DepositRoute
import app.accountflow.ScreenLauncher
import app.modal2.ModalViewModel2
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope

/**
 * The onboarding modal's page-message owner (WebViewMessageRouter kind 1): as CoreConfigUpdater,
 * with the modal held weakly; a "present-deposit" hint opens the deposit page (GateDepositTask).
 */
class OnboardingGate(
    val modal: WeakReference<ModalViewModel2?>,
    val scope: CoroutineScope,
    val presentModalWebViewUseCase: ScreenLauncher
)

/** Opens the deposit page for [gate]. */
class GateDepositTask(private val gate: OnboardingGate) {
    suspend fun run() {
        gate.presentModalWebViewUseCase.presentScreen(DepositRoute.DEPOSIT)
    }
}
