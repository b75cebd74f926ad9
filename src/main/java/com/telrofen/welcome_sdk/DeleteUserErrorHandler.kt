package com.telrofen.welcome_sdk

import logging.Logger

/**
 * Logs errors raised while deleting a user.
 */
internal class DeleteUserErrorHandler(
    private val callback: IncodeWelcome.IncodeWelcomeMarker?,
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        onDeleteUserError(throwable)
    }

    fun onDeleteUserError(throwable: Throwable) {
        // Only logs; the error is neither rethrown nor reported onward.
        Logger.instance.e(throwable, "Couldn't delete user")
    }
}
