package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.ui.geolocation.OnDeviceGeolocationResult

/**
 * [OnDeviceGeolocationResult] in progress state should be filtered out. Geolocation should be sent
 * or ignored once we get its result - which is any state other than in progress.
 */
internal object IsNotInProgressFilter : (OnDeviceGeolocationResult) -> Boolean {

    override fun invoke(result: OnDeviceGeolocationResult): Boolean = isNotInProgress(result)

    /**
     * True for every state except IN_PROGRESS, so non-FETCHED final states also pass and must be
     * handled downstream.
     */
    private fun isNotInProgress(result: OnDeviceGeolocationResult): Boolean {
        return result.fetchingState != OnDeviceGeolocationResult.FetchingState.IN_PROGRESS
    }

}
