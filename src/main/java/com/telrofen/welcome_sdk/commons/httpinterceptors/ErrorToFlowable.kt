/*
 * Maps a thrown error to a Flowable that fails with ExceptionHelper.unwrap's result, or throws
 * NullPointerException if that result is null.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors

import io.reactivex.rxjava3.core.Flowable
import java.util.Objects
import org.reactivestreams.Publisher

internal object ErrorToFlowable : (Throwable) -> Publisher<Any> {
    override fun invoke(p1: Throwable): Publisher<Any> = ExceptionHelper.unwrap(p1)
        .also { Objects.requireNonNull(it, "throwable is null") }
        .let { Flowable.error<Any>(it) }
}
