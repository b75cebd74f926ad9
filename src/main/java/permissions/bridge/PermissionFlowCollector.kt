/*
 * Lets one FlowCollector serve several flows, chosen by flowCollectorType. con and scope are cast
 * per case, so a mismatched pairing throws ClassCastException at the first emission. Cases 0 and 1
 * answer permission bridges, 2 and 3 end a flow early through the library-internal
 * AbortFlowException that the file-level suppression allows, 4 forwards WorkManager constraint
 * states, 5 filters web view URLs, and any other number merges a flag into the balance state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package permissions.bridge

import sybetix.PriroVoViewModel
import account.hub.BalancesLoaded
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.model.WorkSpec
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.libs.permissions.shared.IsPermissionGrantedDTO
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import permissions.PermissionResult

class PermissionFlowCollector(
    private val flowCollectorType: Int,
    private val con: Any,
    private val scope: Any?
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (flowCollectorType) {
            // With granted = true, this completes the deferred with Gson's JSON for
            // IsPermissionGrantedDTO(true). A later emission cannot change the answer.
            0 -> {
                val permissionResult = value as PermissionResult
                val jsonResponse = (con as LocationPermissionBridge).gson.toJson(
                    IsPermissionGrantedDTO(
                        permissionResult.granted
                    )
                )
                (scope as CompletableDeferred<String>?)?.complete(jsonResponse)
            }

            1 -> {
                val permissionResult = value as PermissionResult
                val jsonResponse = (con as NotificationPermissionBridge).gson.toJson(
                    IsPermissionGrantedDTO(
                        permissionResult.granted
                    )
                )
                (scope as CompletableDeferred<String>?)?.complete(jsonResponse)
            }

            2 -> {
                // Values are passed on while the predicate holds. The first false value aborts the
                // whole flow, so nothing after it is seen.
                if ((con as suspend (Any?) -> Boolean)(value)) {
                    (scope as FlowCollector<Any?>).emit(value)
                } else {
                    throw AbortFlowException(this)
                }
            }

            3 -> {
                // Stores the first matching value in the ref and aborts. Non-matching values are
                // skipped and nothing is emitted downstream.
                if ((con as suspend (Any?) -> Boolean)(value)) {
                    (scope as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }
            4 -> (con as OnConstraintsStateChangedListener).onConstraintsStateChanged(scope as WorkSpec, value as ConstraintsState)
            // Emits a URL only when it differs from the web view's current one, so a repeat of the
            // loaded page sends nothing.
            5 -> if ((value as String) != (scope as CoreWebView).webView.url) {
                (con as FlowCollector<Any?>).emit(value)
            }

            else -> {
                // Only a BalancesLoaded state receives the flag. Any other state is re-emitted
                // unchanged.
                val showDepositToCollectCoupon = value as Boolean
                val balanceUiState = (scope as PriroVoViewModel).state.value
                (con as FlowCollector<Any?>).emit(
                    if (balanceUiState is BalancesLoaded) balanceUiState.copy(
                        showDepositToCollectCoupon = showDepositToCollectCoupon
                    ) else balanceUiState
                )
            }
        }
    }
}
