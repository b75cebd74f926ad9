package com.telrofen.welcome_sdk.listeners

import androidx.annotation.Keep

/**
 * What every module listener hears besides its own results: the module failed, or the user left
 * it. Both do nothing unless overridden, so a listener implements only its module's callbacks.
 */
@Keep
interface BaseListener {
    fun onError(error: Throwable) {
    }

    fun onUserCancelled() {
    }
}
