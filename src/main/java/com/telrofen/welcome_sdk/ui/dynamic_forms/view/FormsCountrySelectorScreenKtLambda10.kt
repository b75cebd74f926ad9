/*
 * A callback that takes two strings, ignores both and does nothing.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

internal object FormsCountrySelectorScreenKtLambda10 : Function2<String, String, Unit> {
    override fun invoke(p1: String, p2: String) {
    }
}
