package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.h

import He.B_2
import He.F_2

import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException

/**
 * Wraps any failure in a MissingFileException built from the original throwable.
 */
internal object MissingFileErrorMapper : (Throwable) -> F_2<String> {
    override fun invoke(throwable: Throwable): F_2<String> =
            B_2.d(MissingFileException(throwable))
}
