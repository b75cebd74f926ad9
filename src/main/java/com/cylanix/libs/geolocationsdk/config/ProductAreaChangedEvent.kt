package com.cylanix.libs.geolocationsdk.config

/**
 * Posted sticky by the product store on each assignment, with the area before and after.
 */
data class ProductAreaChangedEvent(
    val previousProductArea: ProductArea,
    val currentProductArea: ProductArea,
)
