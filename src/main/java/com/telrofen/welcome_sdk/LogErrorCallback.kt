/*
 * Hands each throwable, null included, straight to Zh.e_2.a.e.
 */
package com.telrofen.welcome_sdk

internal object LogErrorCallback : (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        logError(e)
    }

    fun logError(e: Throwable?) {
        Zh.e_2.a.e(e)
    }
}
