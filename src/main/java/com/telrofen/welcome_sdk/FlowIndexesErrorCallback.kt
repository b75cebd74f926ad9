/*
 * Passes the throwable with a fixed message to Zh.e_2.a.e, then forwards it to onError when a
 * listener exists.
 */
package com.telrofen.welcome_sdk

internal class FlowIndexesErrorCallback(private val flowIndexesListener: IncodeWelcome.FetchFlowIndexesListener?) :
        (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        reportFlowIndexesError(e)
    }

    private fun reportFlowIndexesError(e: Throwable?) {
        Zh.e_2.a.e(e, "Couldn't fetch flows indexes")
        flowIndexesListener?.onError(e!!)
    }
}
