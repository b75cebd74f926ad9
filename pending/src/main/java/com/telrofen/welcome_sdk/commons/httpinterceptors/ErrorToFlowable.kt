package com.telrofen.welcome_sdk.commons.httpinterceptors

import org.reactivestreams.Publisher

/**
 * RxCallAdapter resumes failures with this, passing on ExceptionHelper.unwrap's result.
 */
internal object ErrorToFlowable : (Throwable) -> Publisher<Any> {
    override fun invoke(p1: Throwable): Publisher<Any> = ExceptionHelper.unwrap(p1)
        .also { Ne.n_2.b(it, "throwable is null") }
        .let { Re.b(Ne.i_2(it), 0) }
}
