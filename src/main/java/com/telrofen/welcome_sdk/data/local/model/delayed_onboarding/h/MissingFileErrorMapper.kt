/*
 * Rewraps any throwable as a MissingFileException built from it, keeping the stream in error;
 * SelfieScanUploader applies it only to encoding failures.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.h

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException

internal object MissingFileErrorMapper : (Throwable) -> SingleSource<String> {
    override fun invoke(throwable: Throwable): SingleSource<String> =
            Single.error(MissingFileException(throwable))
}
