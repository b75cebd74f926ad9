/*
 * A one-string callback with an empty body that ignores its input.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

internal object FormsCountrySelectorScreenKtLambda17 : Function1<String, Unit> {
    override fun invoke(p1: String) {
    }
}
