package com.telrofen.welcome_sdk.commons.httpinterceptors

import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Call adapter factory that asks [factory] for an adapter and wraps it in [RxCallAdapter], so the
 * errors of the adapted Rx types pass through [ExceptionHelper.unwrap]. A return type that
 * [factory] does not handle is left to the next factory.
 */
class HeaderInterceptor2(private val factory: CallAdapter.Factory) : CallAdapter.Factory() {

    @Suppress("UNCHECKED_CAST")
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val adapter = factory.get(returnType, annotations, retrofit) ?: return null
        return RxCallAdapter(adapter as CallAdapter<Any?, *>)
    }
}
