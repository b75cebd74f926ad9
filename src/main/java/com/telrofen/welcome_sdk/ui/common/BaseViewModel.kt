/*
 * Holds a screen's state in a StateFlow that subclasses change through updateUiState, which hands
 * each before/after pair to the onUiStateUpdated hook. Calling start with a Lifecycle forwards
 * that lifecycle's pause and resume events to the onPause and onResume overrides. An optional
 * actions handler lets the model close its screen.
 */
package com.telrofen.welcome_sdk.ui.common

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.modules.BaseModule
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

internal abstract class BaseViewModel<State : Any?>(
    initialState: State,
    private val baseModel: BaseModule? = null,
    private val activityActionsHandler: ActivityActionsHandler? = null,
) : ViewModel() {

    /**
     * Public mutable backing flow; state exposes the same instance with a read-only type.
     */
    val _state: MutableStateFlow<State> = MutableStateFlow(initialState)
    val state: StateFlow<State> = _state

    /**
     * False when no module was supplied.
     */
    val isNonUiMode: Boolean
        get() = baseModel?.isNonUiMode ?: false

    // set once the lifecycle observer has been registered by start()
    private var isStarted = false

    open fun onUiStateUpdated(oldState: State, newState: State) {
        // no-op
    }

    fun updateUiState(block: (State) -> State) {
        val oldState = _state.value
        // update may run block more than once when writes happen concurrently, so block should
        // have no side effects.
        _state.update { prevState -> block(prevState) }
        onUiStateUpdated(oldState = oldState, newState = _state.value)
    }

    open fun onPause() {}
    open fun onResume() {}

    open fun start(lifecycle: Lifecycle) {
        // The guard makes repeated calls register only one observer.
        if (isStarted) return
        isStarted = true
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                this@BaseViewModel.onPause()
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                this@BaseViewModel.onResume()
            }
        })
    }

    fun optionallyCloseScreen() {
        activityActionsHandler?.closeScreenAction?.invoke()
    }

}
