package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.listeners.FetchRegionsListener

/**
 * Handles errors that occurred during regions fetching.
 * Notifies [regionsListener] about the error if not null.
 */
internal class RegionsErrorCallback(private val regionsListener: FetchRegionsListener?) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        reportRegionsError(e)
    }

    /**
     * Zh.e_2.a receives the error first, and still does when regionsListener is null.
     */
    private fun reportRegionsError(e: Throwable) {
        Zh.e_2.a.e(e, "Couldn't fetch regions")
        regionsListener?.onError(e)
    }
}
