/*
 * Acts as an error callback for ID validation that clears the old ID API's pending work before
 * logging and reporting the failure.
 */
package com.telrofen.welcome_sdk

import logging.Logger

/**
 * Handles ID validation errors and disposes the compositeDisposable.
 */
internal class IdValidationErrorHandler(
    private val welcome: IncodeWelcome,
    private val listener: IncodeWelcome.OnboardingListener,
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        onIdValidationError(throwable)
    }

    fun onIdValidationError(throwable: Throwable) {
        // Disposal comes first, so that container is cleared before the listener learns of the
        // error.
        welcome.compositeDisposableOldIdApi.dispose()
        Logger.instance.e(throwable, "ID Validation failed")
        listener.onError(throwable)
    }
}
