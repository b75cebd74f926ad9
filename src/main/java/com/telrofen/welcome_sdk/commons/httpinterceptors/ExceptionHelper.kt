package com.telrofen.welcome_sdk.commons.httpinterceptors

import com.telrofen.welcome_sdk.commons.exceptions.IncodeException

/**
 * Used by [RxCallAdapter] on every failure of an API call: an error that the SDK raised itself
 * (an [IncodeException] or [E2EEHandshakeException]) may reach the subscriber wrapped by OkHttp
 * or Retrofit in another throwable; [unwrap] hands on that error, and any other failure as it came.
 */
internal object ExceptionHelper {

    fun unwrap(throwable: Throwable): Throwable {
        var current: Throwable? = throwable
        while (current != null) {
            if (current is IncodeException || current is E2EEHandshakeException) {
                return current
            }
            current = current.cause.takeIf { it !== current }
        }
        return throwable
    }
}
