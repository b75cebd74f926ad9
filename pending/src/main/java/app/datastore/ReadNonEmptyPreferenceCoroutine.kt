/*
 * Reads the current string preference named from the entry's key and the given key, returning null
 * when it is absent or empty.
 */
package app.datastore

import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

suspend fun CoreConfigLoader.readNonEmptyPreferenceCoroutine(productKeyable: LocationCallback, key: String) =
    buildPreferenceName(productKeyable.key(), key).let { name ->
        application.dataStore.data.map { it[stringPreferencesKey(name)].orEmpty() }.first()
    }.ifEmpty { null }
