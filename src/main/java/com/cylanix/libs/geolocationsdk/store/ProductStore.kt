/*
 * Holds the current product area and posts a ProductAreaChangedEvent with the old and new values
 * on every assignment, even an unchanged one, before the field updates.
 */
package com.cylanix.libs.geolocationsdk.store

import app.eventbus.EventPoster
import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.config.ProductAreaChangedEvent

internal class ProductStore(val bus: EventPoster): IProductStore {
    override var product: ProductArea = ProductArea.Unknown
        set(value) {
            bus.postSticky(ProductAreaChangedEvent(field, value))
            field = value
        }
}
