/*
 * Maps a thrown error to an Observable that fails with the error returned by
 * ExceptionHelper.unwrap.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

internal object ErrorToObservable : (Throwable) -> ObservableSource<Any> {
    override fun invoke(p1: Throwable): ObservableSource<Any> = Observable.error(ExceptionHelper.unwrap(p1))
}
