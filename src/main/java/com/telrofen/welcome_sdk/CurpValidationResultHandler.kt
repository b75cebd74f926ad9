/*
 * Handles each CURP validation result: a success goes to the result consumer, while errors and
 * cancellation go to the listener.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.listeners.BaseListener
import com.telrofen.welcome_sdk.results.CurpValidationResult
import com.telrofen.welcome_sdk.results.ResultCode
import androidx.core.util.Consumer

internal class CurpValidationResultHandler(
    private val resultConsumer: Consumer<CurpValidationResult>, private val welcome: IncodeWelcome,
    private val listener: BaseListener
) : (CurpValidationResult) -> Unit {

    override fun invoke(result: CurpValidationResult) {
        Zh.e_2.a.d(
                "curpValidationBus subscribe called, result: %s", result
        )

        when (result.resultCode) {

            ResultCode.SUCCESS -> {
                resultConsumer.accept(result)

                // After a success the subscriptions stay active unless it was the final attempt,
                // so further results can still arrive here.
                if (result.isFinalAttempt) {
                    welcome.moduleCompositeDisposable.clear()
                }
            }

            ResultCode.ERROR -> {
                // The listener is notified before the module subscriptions are cleared. Any other
                // result code is ignored and clears nothing.
                listener.onError(welcome.getResultError(result))
                welcome.moduleCompositeDisposable.clear()
                return
            }

            ResultCode.USER_CANCELLED -> {
                listener.onUserCancelled()
                welcome.moduleCompositeDisposable.clear()
                return
            }

            else -> return
        }
    }
}
