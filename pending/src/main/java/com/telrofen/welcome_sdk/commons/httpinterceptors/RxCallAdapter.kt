package com.telrofen.welcome_sdk.commons.httpinterceptors

import He.B_2
import He.h_2
import He.j
import He.n_2
import java.lang.reflect.Type
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/**
 * Wraps another call adapter so that errors emitted by the adapted Rx types and by [Deferred]
 * results are passed through [ExceptionHelper.unwrap] before they reach the subscriber.
 */
class RxCallAdapter<R>(private val callAdapter: Vh.g_2<R, *>) : Vh.g_2<R, Any> {

    /**
     * Delegates unchanged, so the wrapped adapter alone decides the response body type.
     */
    override fun responseType(): Type = callAdapter.responseType()

    @Suppress("UNCHECKED_CAST")
    override fun adapt(call: Vh.e_2<R>): Any {
        var result: Any? = callAdapter.adapt(call)

        result = when (result) {
            is n_2<*> -> {
                (result as n_2<Any>).onErrorResumeNext(ErrorToObservable)
            }
            is B_2<*> -> {
                Ve.g_2(result as B_2<Any>, ErrorToSingle, 2)
            }
            is j<*> -> {
                Se.f_2(result as j<Any>, ErrorToMaybe, 1)
            }
            is h_2<*> -> {
                Re.l_2(result as h_2<Any>, ErrorToFlowable)
            }
            is Deferred<*> -> {
                with(result) {
                    // The await runs in GlobalScope, so any failure is rethrown through
                    // ExceptionHelper.unwrap to whoever awaits the returned Deferred.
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

        // Unmatched results pass through unchanged; a null from the wrapped adapter throws
        // NullPointerException here.
        return result!!
    }
}
