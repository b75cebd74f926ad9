/*
 * Converts the incoming string with CallDispatcher.convert and calls checkHealth with the result
 * on the ApiClient instance built from the constructor token. When a response arrives, its body is
 * ignored, the converted value is handed to CallDispatcher.dispatch, and then that value is
 * emitted downstream.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.utils.CallDispatcher
import com.telrofen.welcome_sdk.ui.qes.QesCodeSource
import okhttp3.ResponseBody
import io.reactivex.rxjava3.core.ObservableSource

internal class TokenFetcher(private val token: String) :
            (String) -> ObservableSource<String> {

            override fun invoke(param: String): ObservableSource<String> {

                val pk: String = CallDispatcher.convert(param)

                // Subscribers receive the converted string, not the original param, so whatever
                // convert returns is what flows on.
                return ApiClient.getInstance(token).checkHealth(pk).map { _: ResponseBody ->
                    // Pass the converted value to the dispatcher before returning it
                    val args = arrayOf<Any?>(pk)
                    val first = QesCodeSource.code()
                    val second = QesCodeSource.code()
                    val third = QesCodeSource.code()
                    CallDispatcher.dispatch(QesCodeSource.code(), args, 113150558, third, -113150557, first, second)
                    pk
                }

            }
        }
