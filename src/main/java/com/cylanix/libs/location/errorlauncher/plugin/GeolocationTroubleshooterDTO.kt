package com.cylanix.libs.location.errorlauncher.plugin

import androidx.annotation.Keep

/**
 * The page's launchGeolocationTroubleshooter request: how many retries the troubleshooter allows
 * (at least 1).
 */
@Keep
data class GeolocationTroubleshooterDTO(
    val retryLimit: Int
)
