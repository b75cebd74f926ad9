/*
 * Routes a module result to the onboarding listener. Cancellation and errors are reported and
 * handling stops there. Any other result code is treated as a completed combined consent, which is
 * reported and then followed by advancing to the next module.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.IncodeWelcome.OnboardingListener
import com.telrofen.welcome_sdk.commons.exceptions.IncodeGenericError
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.CombinedConsentResult
import com.telrofen.welcome_sdk.results.ResultCode

internal class CombinedConsentResultHandler(
    private val listener: OnboardingListener, private val welcome: IncodeWelcome
) : (BaseResult) -> Unit {

    override fun invoke(result: BaseResult) {
        when (result.resultCode) {

            ResultCode.USER_CANCELLED -> {
                listener.onUserCancelled()
                return
            }

            ResultCode.ERROR -> {
                // An ERROR result that carries no error still reports a generic error, so the
                // listener is never handed null.
                listener.onError(result.error ?: IncodeGenericError())
                return
            }

            else -> {
                //complete the consent module
                //may throw ClassCastException
                listener.onCombinedConsentCompleted(result as CombinedConsentResult)
                //then, advance to the next module
                welcome.advanceToNextModule()
            }
        }
    }
}
