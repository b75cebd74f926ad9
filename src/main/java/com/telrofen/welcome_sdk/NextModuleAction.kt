package com.telrofen.welcome_sdk

/**
 * Advances to the next module in the workflow.
 */
internal class NextModuleAction(
    private val welcome: IncodeWelcome,
) : () -> Unit {

    override fun invoke() {
        advanceToNextModule()
    }

    fun advanceToNextModule() {
        // Delegates to welcome; this wrapper holds no state of its own.
        welcome.advanceToNextModule()
    }
}
