/*
 * Reads device markers, which are stored as one encrypted JSON object in app preferences, and
 * returns them as a string-to-string map. The value is decrypted with a cipher built from a key
 * that keyProvider supplies for the entry name and an IV stored beside it. The application context
 * and the preferences are resolved lazily from CoreIoC on first access. The preferences and the
 * encryption helper are exposed so that markers can be written in the same format.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import org.json.JSONObject
import ioc.CoreIoC
import t8.CipherFactory
import t8.EncryptionHelper
import t8.KeyProvider

class DeviceMarkersDataSource(
    private val coreIoC: CoreIoC, private val cryptographer: EncryptionHelper,
    val keyProvider: KeyProvider, val cipherProvider: CipherFactory,
) {
    /**
     * Returns an empty map when nothing is stored or decryption fails. For example, stored JSON
     * {"a":"1"} yields mapOf("a" to "1"). Malformed JSON makes JSONObject throw JSONException.
     */
    fun getDeviceMarkers(): Map<String, String> {
        val key = keyProvider.getKey(DEVICE_MARKER_DATA_KEY)
        var markerJson: String? = null
        getPreferences().getString(DEVICE_MARKER_DATA_KEY, null)?.let {
            // The IV lives under the entry name plus "_iv"; if it is missing, null is passed to
            // getCipher unchanged.
            val iv = getPreferences().getString("${DEVICE_MARKER_DATA_KEY}_iv", null)
            markerJson = cryptographer.decrypt(cipherProvider.getCipher(key, iv), it)
            // Data that can no longer be decrypted is wiped.
            if (markerJson == null) getPreferences().edit { clear() }
        }
        return markerJson?.let {
            val json = JSONObject(it)
            json.keys().asSequence().associateWith { key ->
                json.getString(key)
            }
        } ?: emptyMap()
    }

    fun getPreferences(): SharedPreferences = preferences

    // DeviceMarkerSaver writes the markers back through these.
    fun readDeviceMarkerData(): Map<String, String> = getDeviceMarkers()

    val sharedPreferences: SharedPreferences get() = preferences

    val encryptor: EncryptionHelper get() = cryptographer

    private val context: Context by lazy {
        coreIoC.config.application
    }

    @get:JvmName("preferencesLazy") private val preferences: SharedPreferences by lazy {
        PreferenceHelper.createAppDataStorePreferences(context, Constants.AccountPreferencesCoreStore)
    }

    companion object {
        /**
         * This one string names both the preference entry and the key alias requested from
         * keyProvider.
         */
        private const val DEVICE_MARKER_DATA_KEY = "device-marker-data-key"
    }
}
