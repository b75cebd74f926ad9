package com.cylanix.libs.geolocationsdk.store

/**
 * The region the user geolocates for. Setting it posts RegionAvailable.
 */
interface IRegionStore {
    var region: String?
}
