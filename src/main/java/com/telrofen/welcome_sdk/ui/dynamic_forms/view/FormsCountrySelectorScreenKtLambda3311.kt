/*
 * Maps any input, null included, to null; the return type Nothing? admits only null.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

object FormsCountrySelectorScreenKtLambda3311 : Function1<Any?, Nothing?> {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
