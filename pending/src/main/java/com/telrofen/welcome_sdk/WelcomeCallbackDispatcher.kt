/*
 * Adapts a stored lambda to ObjectConsumer: accept passes the lambda and the value to the
 * IncodeWelcome method that branch selects.
 */
package com.telrofen.welcome_sdk

import app.functional.ObjectConsumer
import kotlin.jvm.internal.Lambda

class WelcomeCallbackDispatcher(val target: Lambda<*>, val branch: Int) : ObjectConsumer {
    override fun accept(value: Any?) {
        // Branches 0 to 3 each have a fixed handler, and any other number goes to
        // notifyCallbackTwo; a target of the wrong lambda type throws ClassCastException.
        when (branch) {
            0 -> IncodeWelcome.dispatchValue(target as DispatchValueLambda,value)
            1 -> IncodeWelcome.dispatchI(target as DispatchILambda,value)
            2 -> IncodeWelcome.forwardToS(target as ForwardToSLambda,value)
            3 -> IncodeWelcome.dispatchB(target as DispatchBLambda,value)
            else -> IncodeWelcome.notifyCallbackTwo(target as IdScanErrorConsumer,value)
        }
    }
}
