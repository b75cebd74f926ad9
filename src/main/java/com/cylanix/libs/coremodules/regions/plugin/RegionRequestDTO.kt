/*
 * Groups optional latitude and longitude with a required country code and client version.
 */
package com.cylanix.libs.coremodules.regions.plugin

import androidx.annotation.Keep

@Keep
internal data class RegionRequestDTO(
    val latitude: Double?,
    val longitude: Double?,
    val countryCode: String,
    val clientVersion: String
)
