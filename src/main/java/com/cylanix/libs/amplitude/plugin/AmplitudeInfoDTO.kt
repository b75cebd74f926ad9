package com.cylanix.libs.amplitude.plugin

import androidx.annotation.Keep

/**
 * The answer to getAmplitudeInfo: the client's device id and current session id.
 */
@Keep
data class AmplitudeInfoDTO(
    val amplitudeDeviceId: String,
    val amplitudeSessionId: String
)
