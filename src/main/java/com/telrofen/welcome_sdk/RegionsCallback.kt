package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.RegionsResponse
import com.telrofen.welcome_sdk.listeners.FetchRegionsListener

/**
 * Callback that handles successful fetching of all available regions.
 * [regionsListener] will be notified about the success if not null.
 */
internal class RegionsCallback(private val regionsListener: FetchRegionsListener?) : (RegionsResponse) -> Unit {

    override fun invoke(result: RegionsResponse) {
        notifyRegions(result)
    }

    /**
     * A null regionsListener makes this a no-op, and result.regions is passed on as it is.
     */
    private fun notifyRegions(result: RegionsResponse) {
        regionsListener?.onRegionsFetched(result.regions)
    }
}
