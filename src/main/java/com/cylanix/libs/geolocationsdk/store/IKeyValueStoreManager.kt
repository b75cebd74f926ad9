package com.cylanix.libs.geolocationsdk.store

import keyvalue.KeyValueStore

/**
 * Gives the SDK the key-value store it keeps its values in across app starts.
 */
interface IKeyValueStoreManager {
    val keyValueStore: KeyValueStore
}
