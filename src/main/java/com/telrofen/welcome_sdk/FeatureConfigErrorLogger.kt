/*
 * Logs a fixed message when setting the feature config fails; the throwable itself is not logged.
 */
package com.telrofen.welcome_sdk

internal object FeatureConfigErrorLogger : (Throwable) -> Unit {
    private const val msg_err = "Error while setting feature config."

    override fun invoke(p1: Throwable) {
        Zh.e_2.a.e(msg_err)
    }
}
