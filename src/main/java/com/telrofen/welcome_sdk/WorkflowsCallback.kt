package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.Workflow
import com.telrofen.welcome_sdk.listeners.FetchWorkflowListener

/**
 * Callback that handles successful fetching of workflows.
 * [workflowsListener] is notified of the success if not null.
 */
internal class WorkflowsCallback(private val workflowsListener: FetchWorkflowListener?) : (List<Workflow>?) -> Unit {

    override fun invoke(workflowResponse: List<Workflow>?) {
        notifyWorkflows(workflowResponse)
    }

    /**
     * A null workflowResponse throws NullPointerException only when a listener is set. With no
     * listener nothing happens.
     */
    private fun notifyWorkflows(workflowResponse: List<Workflow>?) {
        workflowsListener?.onWorkflowsFetched(workflowResponse!!)
    }
}
