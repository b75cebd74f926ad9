/*
 * Adapts handleWorkflows to a one-argument function: the Context, onboarding listener and
 * FlowConfig fixed at construction are passed on with each OnboardingResult the callback receives.
 */
package com.telrofen.welcome_sdk

import android.content.Context
import com.telrofen.welcome_sdk.data.remote.beans.OnboardingResult

internal class WorkflowsLoadedCallback(
    private val welcome: IncodeWelcome,
    private val context: Context,
    private val onboardingListener: IncodeWelcome.OnboardingListener,
    private val flowConfig: FlowConfig
) : (OnboardingResult) -> Unit {

    override fun invoke(result: OnboardingResult) {
        onWorkflowsLoaded(result)
    }

    private fun onWorkflowsLoaded(result: OnboardingResult) {
        welcome.handleWorkflows(context, onboardingListener, flowConfig, result)
    }
}
