package com.cylanix.libs.geolocationsdk.store

import com.cylanix.libs.geolocationsdk.config.ProductArea

/**
 * The product area the user geolocates for. Setting it posts ProductAreaChangedEvent.
 */
interface IProductStore {
    var product: ProductArea
}
