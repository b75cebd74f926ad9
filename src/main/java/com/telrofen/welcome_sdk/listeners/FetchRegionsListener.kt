package com.telrofen.welcome_sdk.listeners

import androidx.annotation.Keep

/**
 * Hears the regions that IncodeWelcome.fetchRegions got from the server, or the error.
 */
@Keep
interface FetchRegionsListener : BaseListener {
    fun onRegionsFetched(regions: List<String>)
}
