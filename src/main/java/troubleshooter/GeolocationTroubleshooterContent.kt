/*
 * Picks one dialog from the error kind held in the state's troubleshooter screen, feeding it the
 * error's retry flag or troubleshooter list, and wires every button to the caller's action through
 * shared callbacks, so the screen holds no state of its own.
 */
package troubleshooter

import androidx.compose.runtime.Composable
import app.ui2.GeolocationTroubleshooterUiState
import app.ui2.TroubleshooterState
import app.ui2.showContactSupportDialog
import app.ui2.showGoToSettingsDialog
import app.ui2.showRetryOrSupportDialog
import app.ui2.showTroubleshootersDialog
import app.ui2.showTroubleshootersWithSupportDialog
import troubleshooting.GenericError
import troubleshooting.GenericRejection
import troubleshooting.GeoBlocked
import troubleshooting.LocationSettingsError
import troubleshooting.RestrictedAccount

/**
 * The geolocation troubleshooter's screen: the dialog (app.ui2's TroubleshooterDialogs) for the
 * state's error, each button handing its [TroubleshooterAction] to [action]. With no error yet
 * (a check is running) nothing is drawn.
 */
@Composable
fun GeolocationTroubleshooterContent(
    state: GeolocationTroubleshooterUiState,
    action: (Any?) -> Unit,
) {
    // These three callbacks are shared by several dialogs, so a given button always sends the same
    // action; GoToSettings is built inline because only the settings dialog has it.
    val onRetry = { action(TroubleshooterAction.TryAgain) }
    val onCustomerSupport = { action(TroubleshooterAction.ContactSupport) }
    val onDismiss = { action(TroubleshooterAction.Dismiss) }
    // A null screen or a null error both reach else. Only GenericError and GenericRejection pass a
    // retry flag; RestrictedAccount and GeoBlocked offer no retry.
    when (val error = state.errorState?.errorState) {
        is GenericError -> showRetryOrSupportDialog(error.retry, onRetry, onCustomerSupport, onDismiss)
        is GenericRejection -> showTroubleshootersDialog(
            TroubleshooterState(error.troubleshooters), error.retry, onRetry, onCustomerSupport, onDismiss
        )
        is RestrictedAccount -> showTroubleshootersWithSupportDialog(
            TroubleshooterState(error.troubleshooters), onCustomerSupport, onDismiss
        )
        is LocationSettingsError -> showGoToSettingsDialog({ action(TroubleshooterAction.GoToSettings) }, onDismiss)
        is GeoBlocked -> showContactSupportDialog(onCustomerSupport, onDismiss)
        else -> {}
    }
}
