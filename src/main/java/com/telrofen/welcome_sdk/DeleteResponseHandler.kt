/*
 * Receives the response of a delete request and returns early when no callback is set or when the
 * response reports success.
 */
package com.telrofen.welcome_sdk

import kotlin.Unit

internal class DeleteResponseHandler(
    private val callback: IncodeWelcome.IncodeWelcomeMarker?
) : Function1<com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess, Unit> {
    override fun invoke(response: com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess) = handleDeleteResponse(response)

    fun handleDeleteResponse(response: com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess) {
        // With a null callback it returns before the response is read.
        if (callback == null) return
        if (response.isSuccess) {
            return
        }
        val error = IncodeWelcome.DeleteUserError.UNAUTHORIZED_TOKEN
    }
}
