/*
 * Casts the input's field to IdProcessResult; a value of any other type throws ClassCastException.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.processid

import com.telrofen.welcome_sdk.results.IdProcessResult
import app.compose.util.d_2

internal object ProcessIdResultMapper : (d_2) -> IdProcessResult {
    override operator fun invoke(p1: d_2): IdProcessResult {
        return p1.a as IdProcessResult
    }
}
