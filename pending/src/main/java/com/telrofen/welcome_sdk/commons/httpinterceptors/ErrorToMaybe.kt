package com.telrofen.welcome_sdk.commons.httpinterceptors

/**
 * RxCallAdapter resumes failures with this, passing on ExceptionHelper.unwrap's result.
 */
internal object ErrorToMaybe : (Throwable) -> He.l_2<Any> {
    override fun invoke(p1: Throwable): He.l_2<Any> = ExceptionHelper.unwrap(p1)
        .also { Ne.n_2.b(it, "exception is null") }
        .let { Se.d_2(it, 0) }
}
