package com.telrofen.welcome_sdk.results

import com.telrofen.welcome_sdk.ui.geolocation.OnDeviceGeolocationResult

/**
 * The end of the geolocation capture: SUCCESS with the [geolocation] the server was sent, or
 * ERROR when the device gave no location (then nothing was sent).
 */
class GeolocationResult(
    resultCode: ResultCode,
    val geolocation: OnDeviceGeolocationResult? = null,
) : BaseResult(resultCode)
