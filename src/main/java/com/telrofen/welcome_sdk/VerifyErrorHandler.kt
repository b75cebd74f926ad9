/*
 * Acts as an error callback that hands a verification throwable, unchanged and unlogged, to a
 * listener that cannot be null.
 */
package com.telrofen.welcome_sdk

/**
 * Forwards verification errors to the listener.
 */
internal class VerifyErrorHandler(
    private val listener: IncodeWelcome.VerifyListener
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        onVerifyError(throwable)
    }

    fun onVerifyError(throwable: Throwable) {
        listener.onError(throwable)
    }
}
