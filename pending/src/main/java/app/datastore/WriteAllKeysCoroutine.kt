/*
 * For each LocationCallback entry, removes the string preference named from that entry's key and
 * the given key, one edit per entry.
 */
package app.datastore

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

suspend fun CoreConfigLoader.writeAllKeysCoroutine(key: String) {
    val application = this.application
    LocationCallback.values().forEach { productPreference ->

        // Preference kind (1, 2 or 3) of each entry, by declaration order
        when (productPreference.ordinal) {
            0 -> 3
            1, 2, 4, 5, 6, 7, 8 -> 1
            3 -> 2
            else -> throw NoWhenBranchMatchedException()
        }.run {
            // Ordinals 0 to 8 all map to kind 1, 2 or 3, so this is never null and no entry is
            // skipped; ordinal 9 or above throws.
            when (this) {
                1, 2, 3 -> this
                else -> null
            }
        }?.let {
            application.dataStore.edit { mutablePreferences ->
                mutablePreferences.remove(stringPreferencesKey(buildPreferenceName(productPreference.key(), key)))
            }
        }
    }
}
