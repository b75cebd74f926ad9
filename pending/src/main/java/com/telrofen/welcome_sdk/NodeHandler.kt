/*
 * Bridges an OnboardingResult callback into IncodeWelcome's workflow handling, with the context,
 * listener and flow config fixed when the handler is built.
 */
package com.telrofen.welcome_sdk

import android.content.Context
import com.telrofen.welcome_sdk.IncodeWelcome.OnboardingListener
import kotlin.Unit

internal class NodeHandler(
    private val welcome: IncodeWelcome,
    private val context: Context,
    private val listener: OnboardingListener,
    private val config: FlowConfig
) : Function1<com.telrofen.welcome_sdk.data.remote.beans.OnboardingResult, Unit> {
    override fun invoke(result: com.telrofen.welcome_sdk.data.remote.beans.OnboardingResult) = handleNode(result)

    fun handleNode(result: com.telrofen.welcome_sdk.data.remote.beans.OnboardingResult) {
        // The result is handed on without being inspected, with the same captured values for every
        // result this instance receives.
        welcome.handleWorkflows(context, listener, config, result)
    }
}
