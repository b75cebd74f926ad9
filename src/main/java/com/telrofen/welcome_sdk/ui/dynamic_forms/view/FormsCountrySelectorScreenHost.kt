/*
 * Holds a selector state and five callbacks and renders FormsCountrySelectorScreen with them in
 * that same order. Its companion counts calls and returns the caller's thread id, re-reading it
 * from Process.myTid() every 7336658th call or when the thread has none stored.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.os.Process
import androidx.compose.runtime.Composable
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

private class FormsCountrySelectorScreenHost(
    paramUiState: FormsCountrySelectorUiState,
    paramOnSearchChange: (String) -> Unit,
    paramonSearchClear: (String) -> Unit,
    paramonQueryChange: (String, String) -> Unit,
    paramonCountryPick: (String, FormsCountrySelectorUiState.CountryUiState) -> Unit,
    paramonCountryClick: (String) -> Unit,
) {

    /**
     * The constructor arguments are kept as properties so renderScreen can forward them unchanged.
     */
    val state = paramUiState
    val onSearchChange = paramOnSearchChange
    val onSearchClear = paramonSearchClear
    val onQueryChange = paramonQueryChange
    val onCountryPick = paramonCountryPick
    val onCountryClick = paramonCountryClick

    @Composable
    fun renderScreen() {
        FormsCountrySelectorScreen(
            state,
            onSearchChange,
            onSearchClear,
            onQueryChange,
            onCountryPick,
            onCountryClick,
        )
    }

    companion object {
        @JvmField
        var callCount = 0

        @JvmField
        var cachedThreadId = 0

        private val localThreadId = ThreadLocal<Int>()

        // Refreshes the cached thread id only once every 7336658 calls
        @JvmStatic
        @Synchronized
        fun threadId(): Int {
            val count = callCount
            // The count is read before incrementing, so calls 0, 7336658, 14673316 and so on force
            // a refresh.
            val remainder = count % 7336658
            callCount = count + 1
            val local = localThreadId.get()
            // A thread that has never stored an id gets null here and refreshes whatever the count
            // is.
            if (remainder != 0 && local != null) {
                // Between refreshes the calling thread's own stored id is returned.
                return local
            }
            cachedThreadId = Process.myTid()
            localThreadId.set(cachedThreadId)
            return cachedThreadId
        }
    }
}
