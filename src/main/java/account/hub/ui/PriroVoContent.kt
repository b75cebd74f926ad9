/*
 * Composes the account hub screen. It wraps the link key, session and pending modal into a
 * PriroVoInput, builds one AccountHubState from them plus the hub's storage and a
 * composition-bound coroutine scope, runs the link effect once, then renders AccountHubScreen with
 * that state.
 */
package account.hub.ui

import prirovo.PriroVoModalFactory
import prirovo.GetUserUseCase
import app.config4.LambdaAdapter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import callbacks.DismissCallback
import app.domain.AppDomain as AppDomain2
import account.hub.PriroVoInput
import app.di8.PriroVoDependencies
import hubstate.AccountHubState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred as PendingWork
import app.modal2.ModalViewModel2
import screen.AccountHubScreen
import app.auth4.RefreshableSession
import sybetix.PriroVoStorage

@Composable
fun PriroVoContent(
    getUserUseCase: GetUserUseCase,
    hub: CoreController,
    menuActionUseCase: PriroVoModalFactory,
    onAction: LambdaAdapter,
    linkInput: AppDomain2?,
    navigator: RefreshableSession,
    scope: PendingWork<ModalViewModel2>?
) {
    // Remembered without keys, so later changes to linkInput, navigator or scope are not seen
    // after the first composition.
    val input: PriroVoInput = remember { PriroVoInput(linkInput, navigator, scope) }

    val accountStorage: PriroVoStorage = hub.walletLocalStorage
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    val dependencies = remember {
        AccountHubState(
            PriroVoDependencies(
                input.appDomain,
                input.session,
                coroutineScope,
                DismissCallback(10, coroutineScope, input),
                getUserUseCase,
                accountStorage,
                menuActionUseCase
            )
        )
    }

    // Keyed on Unit, this runs once per entry into composition, not on recomposition.
    LaunchedEffect(Unit) {
        onAction.linkEffect(dependencies = dependencies)
    }

    AccountHubScreen(dependencies = dependencies)
}
