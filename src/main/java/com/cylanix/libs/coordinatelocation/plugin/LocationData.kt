/*
 * Holds the same two doubles as LocationDTO, also preserved by @Keep.
 */
package com.cylanix.libs.coordinatelocation.plugin

import androidx.annotation.Keep

@Keep
data class LocationData(val latitude: Double, val longitude: Double)
