/*
 * Holds a latitude and longitude as doubles, preserved by @Keep.
 */
package com.cylanix.libs.coordinatelocation.plugin

import androidx.annotation.Keep

@Keep
data class LocationDTO(val latitude: Double, val longitude: Double)
