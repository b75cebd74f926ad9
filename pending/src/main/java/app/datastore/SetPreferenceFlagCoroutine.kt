/*
 * Stores a boolean under the name built from the entry's key and the given key, suspending until
 * DataStore commits the edit.
 */
package app.datastore

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit

suspend fun CoreConfigLoader.setPreferenceFlagCoroutine(
    productKeyable: LocationCallback,
    key: String,
    value: Boolean,
) {
    val application = application
    val name = buildPreferenceName(productKeyable.key(), key)
    application.dataStore.edit {
        it[booleanPreferencesKey(name)] = value
    }
}
