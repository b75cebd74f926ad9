package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.results.GeolocationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.geolocation.OnDeviceGeolocationResult

/**
 * The last step of the geolocation capture (ApplyFunction variant 0): makes the capture's
 * [GeolocationResult] from what GeolocationSubmitter emitted for a fetched result.
 */
internal object GeolocationResultMapper {

    /**
     * [sent] is the submitter's pair of [result] and its branch's answer: a GeolocationResult
     * (ERROR, nothing was sent) goes on as it is; the server's answer to the sent geolocation
     * gives SUCCESS with [result].
     */
    @JvmStatic
    fun wrapResult(result: OnDeviceGeolocationResult, sent: Any): GeolocationResult =
        when (val answer = (sent as Pair<*, *>).second) {
            is GeolocationResult -> answer
            else -> GeolocationResult(ResultCode.SUCCESS, result)
        }
}
