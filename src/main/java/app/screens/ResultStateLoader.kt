/*
 * Awaits the account, stores its display name (null when no account arrives), then stores the VIP
 * flag, always in that order.
 */
package app.screens

import androidx.compose.runtime.MutableState
import prirovo.GetUserUseCase

suspend fun ResultStateLoader(
    repository: GetUserUseCase,
    textState: MutableState<String?>,
    activeState: MutableState<Boolean>
) {
    val nullableAsync = repository.getAccountDeferred().await()
    textState.value = nullableAsync?.displayName
    val initState = repository.isVipUser()
    activeState.value = initState
}
