/*
 * Maps a thrown error to a Maybe that fails with ExceptionHelper.unwrap's result, or throws
 * NullPointerException if that result is null.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import java.util.Objects

internal object ErrorToMaybe : (Throwable) -> MaybeSource<Any> {
    override fun invoke(p1: Throwable): MaybeSource<Any> = ExceptionHelper.unwrap(p1)
        .also { Objects.requireNonNull(it, "exception is null") }
        .let { Maybe.error<Any>(it) }
}
