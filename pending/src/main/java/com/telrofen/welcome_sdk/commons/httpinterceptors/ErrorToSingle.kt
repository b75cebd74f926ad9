package com.telrofen.welcome_sdk.commons.httpinterceptors

import He.B_2
import He.F_2

/**
 * RxCallAdapter resumes failures with this, passing on ExceptionHelper.unwrap's result.
 */
internal object ErrorToSingle : (Throwable) -> F_2<Any> {
    override fun invoke(p1: Throwable): F_2<Any> =
        B_2.d(ExceptionHelper.unwrap(p1))
}
