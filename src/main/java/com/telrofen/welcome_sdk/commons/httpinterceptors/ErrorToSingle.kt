/*
 * Maps a thrown error to a Single that fails with the error returned by ExceptionHelper.unwrap.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

internal object ErrorToSingle : (Throwable) -> SingleSource<Any> {
    override fun invoke(p1: Throwable): SingleSource<Any> =
        Single.error(ExceptionHelper.unwrap(p1))
}
