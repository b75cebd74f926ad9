package com.cylanix.libs.location.errorlauncher.plugin

import androidx.annotation.Keep
import troubleshooting.GeolocationTroubleshooterState

/**
 * The answer to the page's launchGeolocationTroubleshooter request: how the troubleshooter ended
 * ("SUCCESS", "USER_CANCELLED" or "CONTACT_SUPPORT") and the end state it reported (the token, or
 * the failure that led there).
 */
@Keep
data class GeolocationResultDTO(
    val status: String,
    val event: GeolocationTroubleshooterState
)
