package com.telrofen.welcome_sdk

import logging.Logger

/**
 * Logs errors raised while deleting a user and forwards them to the callback.
 */
internal class DeleteUserErrorHandler(
    private val callback: IncodeWelcome.IncodeWelcomeMarker?,
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        onDeleteUserError(throwable)
    }

    fun onDeleteUserError(throwable: Throwable) {
        Logger.instance.e(throwable, "Couldn't delete user")
        callback?.onError(throwable)
    }
}
