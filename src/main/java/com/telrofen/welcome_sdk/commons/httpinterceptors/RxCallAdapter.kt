/*
 * Decorates a Retrofit call adapter: the wrapped adapter builds the return value, and this class
 * then adds error handling chosen by the value's runtime type. Observable, Single, Maybe and
 * Flowable get onErrorResumeNext with the matching ErrorTo object. A Deferred is awaited in a new
 * coroutine that rethrows the unwrapped error. Any other value passes through unchanged.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import java.lang.reflect.Type
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import retrofit2.Call
import retrofit2.CallAdapter

/**
 * Wraps another call adapter so that errors emitted by the adapted Rx types and by [Deferred]
 * results are passed through [ExceptionHelper.unwrap] before they reach the subscriber.
 */
class RxCallAdapter<R>(private val callAdapter: CallAdapter<R, *>) : CallAdapter<R, Any> {

    /**
     * Keeps the wrapped adapter's response type, so Retrofit converts bodies as it would without
     * this wrapper.
     */
    override fun responseType(): Type = callAdapter.responseType()

    @Suppress("UNCHECKED_CAST")
    override fun adapt(call: Call<R>): Any {
        var result: Any? = callAdapter.adapt(call)

        result = when (result) {
            is Observable<*> -> {
                (result as Observable<Any>).onErrorResumeNext(ErrorToObservable)
            }
            is Single<*> -> {
                (result as Single<Any>).onErrorResumeNext(ErrorToSingle::invoke)
            }
            is Maybe<*> -> {
                (result as Maybe<Any>).onErrorResumeNext(ErrorToMaybe::invoke)
            }
            is Flowable<*> -> {
                (result as Flowable<Any>).onErrorResumeNext(ErrorToFlowable::invoke)
            }
            is Deferred<*> -> {
                with(result) {
                    // The replacement Deferred runs in GlobalScope, so it is not bound to the
                    // caller's scope or cancellation.
                    GlobalScope.async {
                        try {
                            await()
                        } catch (e: Throwable) {
                            throw ExceptionHelper.unwrap(e)
                        }
                    }
                }
            }
            else -> result
        }

        // Throws NullPointerException if the wrapped adapter returned null.
        return result!!
    }
}
