package com.cylanix.core.libs.wallet.trustly

import android.content.Context
import ioc.CoreIoC

/**
 * Hands the wallet's screens the services registered on the app's [CoreIoC]; a type that nobody
 * registered gives null.
 */
class Carrier private constructor(val coreIoC: CoreIoC) {

    inline fun <reified T> getItem(context: Context): T? = coreIoC.resolve(T::class.java)

    companion object {
        @JvmStatic
        fun getInstance(): Carrier = Carrier(CoreIoC.instance)
    }
}
