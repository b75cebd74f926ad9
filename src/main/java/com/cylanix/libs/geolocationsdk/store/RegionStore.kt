/*
 * Holds the current region and posts RegionAvailable after every assignment, sending null as an
 * empty string. The flag is true only when a non-null previous region differs from the new one.
 */
package com.cylanix.libs.geolocationsdk.store

import app.eventbus.EventPoster
import com.cylanix.libs.geolocationsdk.events.RegionAvailable

internal class RegionStore(val bus: EventPoster): IRegionStore {
    override var region: String? = null
        set(value) {
            val different = field?.let { it != value } ?: false
            field = value
            bus.postSticky(RegionAvailable(value ?: "", different))
        }
}
