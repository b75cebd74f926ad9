package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.listeners.FetchWorkflowListener

/**
 * Callback that handles errors that occurred during workflows fetching.
 * [workflowsListener] is notified of the failure if not null.
 */
internal class WorkflowsErrorCallback(private val workflowsListener: FetchWorkflowListener?) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        reportWorkflowsError(e)
    }

    /**
     * The error reaches Zh.e_2.a even without a listener. onError is skipped only when
     * workflowsListener is null.
     */
    private fun reportWorkflowsError(e: Throwable) {
        Zh.e_2.a.e(e, "Couldn't fetch workflows")
        workflowsListener?.onError(e)
    }
}
