package keyvalue

import android.content.SharedPreferences

/**
 * A key-value store kept in shared preferences; callers read and write the preferences
 * directly.
 */
class SharedPreferencesStore(val sharedPreferences: SharedPreferences) : KeyValueStore
