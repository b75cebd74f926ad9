/*
 * Passes a throwable from workflow node processing to Zh.e_2.a.e with a fixed message and does
 * nothing else; one stateless instance is shared.
 */
package com.telrofen.welcome_sdk

import kotlin.Unit

/**
 * Observer for workflow node processing errors.
 */
internal class WorkflowErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) = logWorkflowError(error)

    fun logWorkflowError(error: Throwable) {
        Zh.e_2.a.e(error, "An error occurred while processing workflow node.")
    }

    companion object {
        val instance: WorkflowErrorLogger = WorkflowErrorLogger()
    }
}
