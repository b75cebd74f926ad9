package account.login

import app.account2.DepositRoute
import app.accountflow.ScreenLauncher
import app.modal2.ModalViewModel2
import kotlinx.coroutines.CoroutineScope

/**
 * A session modal's page-message owner (WebViewMessageRouter kind 0): any message closes [modal];
 * a "present-deposit" hint then opens the deposit page (UpdaterDepositTask) in [scope].
 */
class CoreConfigUpdater(
    val modal: ModalViewModel2?,
    val scope: CoroutineScope,
    val presentModalWebViewUseCase: ScreenLauncher
)

/** Opens the deposit page for [updater]. */
class UpdaterDepositTask(private val updater: CoreConfigUpdater) {
    suspend fun run() {
        updater.presentModalWebViewUseCase.presentScreen(DepositRoute.DEPOSIT)
    }
}
