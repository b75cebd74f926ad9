package com.telrofen.welcome_sdk.commons.httpinterceptors

import He.n_2
import He.s_2

/**
 * RxCallAdapter resumes failures with this, passing on ExceptionHelper.unwrap's result.
 */
internal object ErrorToObservable : (Throwable) -> s_2<Any> {
    override fun invoke(p1: Throwable): s_2<Any> = n_2.error(ExceptionHelper.unwrap(p1))
}
