/*
 * Runs ResultStateLoader on the IO dispatcher and suspends until it returns, so both state writes
 * happen off the caller's thread.
 */
package app.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prirovo.GetUserUseCase

suspend fun ResultLoaderLauncher(
    repository: GetUserUseCase,
    textState: MutableState<String?>,
    activeState: MutableState<Boolean>
) {
    withContext(Dispatchers.IO) {
        ResultStateLoader(repository, textState, activeState)
    }
}
