/*
 * Keeps per-app settings in [storage], moves values out of a legacy store, and builds cookies and
 * encoded payloads for requests; most of the many listener and provider methods have empty bodies
 * or return fixed defaults. [storage] is the shared state: it must be assigned before
 * migrateLegacyStorage, putStoredValue, getStoredValue or buildCookies run, because buildCookies
 * reads the stored VID through getStoredValue. migrateLegacyStorage copies each key and app id
 * from the legacy reader into [storage] and then clears the legacy entries. The cookie, encoding,
 * parsing and map helpers share no state with each other.
 */
package app.salesforce

import app.adapters.ServiceAdapter
import analytics.AttributeEntry
import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.preference.ListPreference
import androidx.preference.Preference
import block.BlockResponse
import block.BlockUtils
import callbacks.CallbackRequest
import app.camera.DispatchAdapter
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import config.ConfigChangeListener
import datastore.CoreConfigReader
import datastore.LocationCallback
import device.DeviceInfo
import enumswitch.DynamicRange
import app.lang.IllegalActionException
import events.ActionAdapter
import events.EventPayload
import events.EventSink
import handlers.EventHandler
import listeners.EventListener2
import app.push.Logger2
import mapping.EnumJsonMapper
import org.json.JSONObject
import org.slf4j.ILoggerFactory
import org.slf4j.Logger
import plugins.PluginInterface
import util.IntRangeUtils
import sdk.SdkCore
import app.session2.SessionInfo
import settings.Constants
import strings.StringTable
import org.slf4j.helpers.NOPLogger
import java.io.File
import java.net.HttpCookie
import java.net.URL
import java.util.Base64
import kotlin.text.Charsets

object SdkHelper : SettingsProvider, PluginInterface, ConfigChangeListener,
    ILoggerFactory, OnCompleteListener<Void>, ActionAdapter, EventHandler, EventListener2 {
    var application: Application? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var instance: SdkHelper
    override public fun onEventTrack(request: CallbackRequest, adapter: ServiceAdapter) {
    }

    override public fun getStorageDir(request: CallbackRequest): File? {
        return null
    }

    override public fun getPriority(): Int {
        return 0
    }

    override public fun getFlags(): Int {
        return 0
    }

    /**
     * The cast throws for a null or non-list preference.
     */
    override fun getSummary(preference: Preference?): CharSequence? {
        val listPreference = preference as ListPreference
        val entries: String? = null
        // TextUtils.isEmpty(null) is true and entries is always null, so the summary is always
        // that resource string from the preference's context.
        return if (TextUtils.isEmpty(entries)) listPreference.context.getString(2131952153) else null
    }

    override public fun getItems(): ArrayList<Any> {
        return ArrayList<Any>()
    }

    override public fun createSettingsFragment(): Fragment {
        return DynamicRange()
    }

    override public fun initSdk(sdkCore: SdkCore, context: Context) {
    }

    /**
     * Must be assigned before migration or any stored-value read or write.
     */
    lateinit var storage: CoreConfigReader

    // Moves the stored values of the given app ids from the legacy storage into [storage]
    fun migrateLegacyStorage(legacyStorage: CoreConfigReader, list: ArrayList<String>) {
        // A null or false flag means there is nothing to migrate.
        if (legacyStorage.getBoolean(LocationCallback.STORAGE_ENABLED, "") != true) {
            return
        }
        // The flag is cleared before copying, so a repeated call returns early, and so does a call
        // after one that failed partway.
        legacyStorage.setBoolean(false, LocationCallback.STORAGE_ENABLED, "")
        for (key in LocationCallback.values()) {
            for (appId in list) {
                // The key's ordinal picks a code for BlockUtils.ordinal: ordinal 0 gives 3, 3
                // gives 2, and 1, 2 and 4 to 8 give 1. An ordinal above 8 throws. The result
                // selects the string, int or boolean copy, and any other result copies nothing for
                // that key.
                when (BlockUtils.ordinal(
                    when (key.ordinal) {
                        0 -> 3
                        3 -> 2
                        1, 2, 4, 5, 6, 7, 8 -> 1
                        else -> throw IllegalActionException(0)
                    }
                )) {
                    0 -> {
                        // A value is copied only when present, but the legacy slot is overwritten
                        // in either case.
                        legacyStorage.getString(key, appId)?.let { storage.setString(it, key, appId) }
                        legacyStorage.setString("", key, appId)
                    }
                    1 -> {
                        legacyStorage.getInt(key, appId)?.let { storage.setInt(it.toInt(), key, appId) }
                        legacyStorage.setInt(0, key, appId)
                    }
                    2 -> {
                        legacyStorage.getBoolean(key, appId)?.let { storage.setBoolean(it, key, appId) }
                        legacyStorage.setBoolean(false, key, appId)
                    }
                }
            }
        }
        // Runs only after every key is handled, so no legacy value is cleared before it is copied.
        for (appId in list) {
            legacyStorage.clear(appId)
        }
    }

    /**
     * Null is written as an empty string, so buildCookies treats it like a missing value and adds
     * no cookie for it.
     */
    fun putStoredValue(s: String?, key: LocationCallback, appId: String) {
        storage.setString(s ?: "", key, appId)
    }

    fun getStoredValue(key: LocationCallback, appId: String): String? {
        return storage.getString(key, appId)
    }

    override public fun onStart() {

    }

    override public fun attachContext(context: Context) {

    }

    /**
     * Each group yields a name list and a value list, and these are paired index by index.
     * deviceInfo is not read.
     */
    fun buildCookies(
        url: String,
        session: SessionInfo,
        deviceInfo: DeviceInfo
    ): ArrayList<HttpCookie> {
        val list: ArrayList<HttpCookie> = ArrayList<HttpCookie>()
        for (i in BlockUtils.values(4)) {
            val names =
                when (BlockUtils.ordinal(i)) {
                    0 -> arrayListOf<String>("_pxvid")
                    1 -> {
                        // One name per analytics attribute; the values branch walks the same
                        // attributes, so names and values line up.
                        val attributes = session.analytics?.attributes
                        if (attributes != null) {
                            val result = ArrayList<String>()
                            val iterator = attributes.iterator()
                            while (iterator.hasNext()) {
                                val entry = iterator.next() as AttributeEntry
                                result.add(entry.name)
                            }
                            result
                        } else {
                            ArrayList<String>()
                        }
                    }
                    2 -> arrayListOf(
                        ""
                    )
                    3 -> arrayListOf("")
                    else -> throw IllegalActionException(0)
                }
            val values =
                when (BlockUtils.ordinal(i)) {
                    0 -> {
                        // With no stored VID the value list is empty, so this group's single name
                        // finds no value.
                        val stored_session_value = getStoredValue(LocationCallback.VID, session.appId)
                        if (stored_session_value.isNullOrEmpty()) {
                            ArrayList<String>()
                        } else arrayListOf(
                            stored_session_value
                        )
                    }
                    1 -> {
                        val attributes = session.analytics?.attributes
                        if (attributes != null) {
                            val result = ArrayList<String>()
                            val iterator = attributes.iterator()
                            while (iterator.hasNext()) {
                                val entry = (iterator.next() as AttributeEntry)
                                result.add(entry.value)
                            }
                            result
                        } else {
                            ArrayList<String>()
                        }
                    }
                    2 -> arrayListOf(
                        "1"
                    )
                    3 -> arrayListOf(
                        ""
                    )
                    else -> throw IllegalActionException(0)
                }
            // Groups whose lists differ in length add nothing. For example, 1 name and 0 stored
            // values adds no cookie, and 2 attributes add 2 cookies.
            if (names.size == values.size) {
                val size: Int = names.size
                for (index in 0 until size) {
                    list.add(buildCookie(url, names[index] as String, values[index]))
                }
            }
        }
        return list
    }

    fun buildCookie(url: String, name: String, value: String): HttpCookie {
        // URL throws MalformedURLException for a bad address. Each occurrence of the first table
        // string followed by the second is reduced to just the second.
        val host: String = URL(url).host.replace(StringTable.get(1) + StringTable.get(2), StringTable.get(2))
        val opt = name
        val cookieValue: String = value
        val cookie = HttpCookie(opt, cookieValue)
        // Version 0 is the old Netscape cookie format, and path "/" makes the cookie apply to
        // every path on that domain.
        cookie.setVersion(0)
        cookie.setPath("/")
        cookie.setDomain(host)
        return cookie
    }

    fun encodeDeviceInfo(session: SessionInfo, deviceInfo: DeviceInfo): String {
        return try {
            // putOpt leaves out the key when the fingerprint is null, giving an encoded "{}". Any
            // failure returns an empty string.
            return Base64.getEncoder().encodeToString(
                JSONObject().putOpt("mobile_device_fp", deviceInfo.fingerprint).toString()
                    .toByteArray(charset = Charsets.UTF_8)
            )
        } catch (e: Exception) {
            ""
        }
    }

    // XORs the input with the repeated key and Base64-encodes the result
    fun xorBase64Encode(input: String, key: String): String {
        val inputBytes = input.toByteArray()
        val keyBytes = byteArrayOf(*key.toByteArray())
        val xored = ByteArray(inputBytes.size)
        for (i in inputBytes.indices) {
            // The key repeats: byte i is XORed with key byte i mod key length. An empty key throws
            // ArithmeticException for non-empty input.
            xored[i] = (inputBytes[i].toInt() xor keyBytes[i % keyBytes.size].toInt()).toByte()
        }
        val CODE = Constants.FLAGS
        // For n bytes, the output needs 4 × ceil(n/3) chars, which n*8/6+3 always covers. For
        // example, n=4 needs 8 and allots 8.
        val chars = CharArray(xored.size * 8 / 6 + 3)
        var length = 0
        var offset = 0
        // Three bytes form a 24-bit chunk that is read as four 6-bit alphabet indexes, high bits
        // first. For example, 0x01 0x02 0x03 gives chunk 0x010203 and indexes 0, 16, 8, 3.
        while (offset + 3 <= xored.size) {
            val chunk =
                ((xored[offset].toInt() and 255) shl 16) or ((xored[offset + 1].toInt() and 255) shl 8) or (xored[offset + 2].toInt() and 255)
            for (shift in 3 downTo 0) {
                chars[length++] = "".get((chunk shr (shift * 6)) and 63)
            }
            offset += 3
        }
        val remaining = xored.size - offset
        if (remaining != 0) {
            // Leftover bytes are left-aligned in a 24-bit value, as if zero bytes followed.
            val tail = if (remaining == 1) (xored[offset].toInt() and 255) shl 16
            else ((xored[offset + 1].toInt() and 255) shl 8) or ((xored[offset].toInt() and 255) shl 16)
            // One leftover byte gives padding 2, so 2 chars and "=="; two leftover bytes give
            // padding 1, so 3 chars and "=".
            val padding = ((3 - remaining) * 8) / 6
            if (padding <= 3) {
                var shift = 3
                while (true) {
                    chars[length++] = "".get((tail shr (shift * 6)) and 63)
                    if (shift == padding) {
                        break
                    }
                    shift--
                }
            }
            for (i in 0 until padding) chars[length++] = '='
        }
        return String(chars, 0, length)
    }

    fun parseResponse(response: String): BlockResponse? {
        return try {
            // Null comes back for bad JSON, for an exception from the constructor, or when
            // content() is null.
            BlockResponse(JSONObject(response)).takeIf { it.content() != null }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns the first of IntRangeUtils.values(2) whose JSON value equals the string; with no
     * match it throws.
     */
    fun findEnumValue(jsonString: String): Int {
        IntRangeUtils.values(2).forEach {
            if (EnumJsonMapper.jsonValue(it) == jsonString) return it
        }
        throw NoSuchElementException("Array contains no element matching the predicate.")
    }

    fun mergeMaps(map: HashMap<String, String>, map1: HashMap<String, String>): LinkedHashMap<String, String> {
        val keys = map.keys
        val keys2 = map1.keys
        // Keys come in the first map's iteration order, then the keys that only the second map
        // has.
        val allKeys: Set<String> = keys + keys2
        val linkedHashMap = LinkedHashMap<String, String>()
        for (element in allKeys) {
            linkedHashMap.put(
                element,
                listOfNotNull(map.get(element), map1.get(element)).distinct().joinToString()
            )
        }
        return linkedHashMap
    }

    /**
     * Exceptions thrown while logging are caught and logged as errors under the same tag.
     */
    public override fun onComplete(task: Task<Void>) {
        try {
            if (task.isSuccessful) {
                Logger2.log("LocationsCheckGeofence", "Old locationsCheck geo removed")
            } else {
                Logger2.log("LocationsCheckGeofence", "Old locationsCheck geo not removed")
            }
        } catch (e: Exception) {
            Logger2.logError(e, "LocationsCheckGeofence")
        }
    }

    public override fun getLogger(name: String?): Logger {
        // Every name gets the no-op logger, so output logged through this factory is discarded.
        return NOPLogger.NOP_LOGGER
    }

    public override fun onUpdate(sink: EventSink) {

    }

    public override fun onEnvironment(adapter: DispatchAdapter) {

    }

    public override fun onEvent(payload: EventPayload) {

    }


}
