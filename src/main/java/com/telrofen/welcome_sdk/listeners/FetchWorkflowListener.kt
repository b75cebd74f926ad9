package com.telrofen.welcome_sdk.listeners

import androidx.annotation.Keep
import com.telrofen.welcome_sdk.data.remote.beans.Workflow

/**
 * Hears the workflow search of the session, or the error that stopped it.
 */
@Keep
interface FetchWorkflowListener : BaseListener {
    /** The workflows that the search found (WorkflowsCallback). */
    fun onWorkflowsFetched(workflows: List<Workflow>)
}
