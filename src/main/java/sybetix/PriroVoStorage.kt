/*
 * Opens a private SharedPreferences file through the Android context held by ICoreConfig in
 * CoreIoC.
 */
package sybetix

import android.content.Context
import android.content.SharedPreferences
import app.domain.ICoreConfig
import ioc.CoreIoC

class PriroVoStorage(
    private val coreIoC: CoreIoC
){
    /**
     * Resolved again on each read, and throws IllegalArgumentException when ICoreConfig or its
     * context is missing.
     */
    val sharedPreferences: SharedPreferences
        get() = requireNotNull(coreIoC.get(ICoreConfig::class.java)?.context) {
            "Context is not registered in the ICoreConfig"
        }.getSharedPreferences("account-hub-wallet", Context.MODE_PRIVATE)

}
