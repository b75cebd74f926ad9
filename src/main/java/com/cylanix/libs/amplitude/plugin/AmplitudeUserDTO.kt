package com.cylanix.libs.amplitude.plugin

import androidx.annotation.Keep

/**
 * The page's setUserId request; a null userId clears the user.
 */
@Keep
data class AmplitudeUserDTO(
    val userId: String?
)
