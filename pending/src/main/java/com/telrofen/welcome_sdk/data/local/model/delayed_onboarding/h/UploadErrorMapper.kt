/*
 * Decides, for a failed upload, whether the failure ends the stream or becomes a
 * VerificationResult holding the throwable, so expected failures complete the Single with a
 * result.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.h

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException
import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.commons.utils.JsonUtils
import com.telrofen.welcome_sdk.data.remote.beans.VerificationResult

internal object UploadErrorMapper : (Throwable) -> SingleSource<VerificationResult> {

    // Bad-request, handled and missing-file errors are emitted as results; any other error fails the upload
    override fun invoke(throwable: Throwable): SingleSource<VerificationResult> = when {

        // The checks are tried in order: the bad-request test, then the error code read from the
        // throwable, then the type; a MissingFileException from encoding matches the last.
        throwable.isBadRequestError() ||
                JsonUtils.isHandledErrorCode(JsonUtils.getErrorCode(throwable)) ||
                throwable is MissingFileException ->
            Single.just(
                    VerificationResult(throwable)
            )
        else -> Single.error(throwable)
    }
}
