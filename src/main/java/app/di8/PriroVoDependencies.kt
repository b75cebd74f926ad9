/*
 * Plain holder of values for the account hub graph. ComponentProvider reads appDomain,
 * walletLocalStorage and composableCoroutineScope from it when building the view model, and
 * appDomain may be null.
 */
package app.di8

import prirovo.PriroVoModalFactory
import prirovo.GetUserUseCase
import sybetix.PriroVoStorage
import app.auth4.RefreshableSession
import callbacks.DismissCallback as DismissModalCallback
import app.domain.AppDomain as AppDomain2
import kotlinx.coroutines.CoroutineScope

class PriroVoDependencies(
    val appDomain: AppDomain2?,
    val session: RefreshableSession,
    val composableCoroutineScope: CoroutineScope,
    val dismissModal: DismissModalCallback,
    val getUserUseCase: GetUserUseCase,
    val walletLocalStorage: PriroVoStorage,
    val handleMenuActionDelegatedUseCase: PriroVoModalFactory
)
