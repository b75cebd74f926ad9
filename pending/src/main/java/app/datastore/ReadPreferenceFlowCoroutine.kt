/*
 * Reads the current boolean preference named from the entry's key and the given key, taking one
 * snapshot; null when absent.
 */
package app.datastore

import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

suspend fun CoreConfigLoader.readPreferenceFlowCoroutine(productKeyable: LocationCallback, key: String) =
    buildPreferenceName(productKeyable.key(), key).let { name ->
        application.dataStore.data.map { it[booleanPreferencesKey(name)] }.first()
    }
