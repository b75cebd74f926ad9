package com.cylanix.libs.amplitude.plugin

import androidx.annotation.Keep

/**
 * The page's trackRevenue request: the price paid for a product.
 */
@Keep
data class AmplitudeRevenueDTO(
    val price: Double,
    val productId: String?
)
