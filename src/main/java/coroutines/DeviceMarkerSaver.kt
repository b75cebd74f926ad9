/*
 * Parses a session JSON string, stores its device marker per e-mail in encrypted shared
 * preferences, then emits the parsed session to the session cache channel. The string is parsed
 * twice, once for the session and once for the marker, each inside runCatching so bad input yields
 * null. The e-mail comes from the auth token's JWT payload. The session is emitted even when
 * parsing fails, in which case null is sent.
 */
package coroutines

import android.util.Base64
import app.auth4.RefreshableSession
import app.auth4.Token
import app.extensions.filterWith
import app.extensions.optStringOrNull
import app.ui.helpers.decodeJwtPayload
import model.DeviceRemembered
import app.screens.SwitchFunction1
import org.json.JSONObject

class DeviceMarkerSaver(
    private val sessionJson: String?,
    private val sessionSource: AccountSessionSource,
) {

    suspend fun save() {
        // A null or blank string, or a missing sessionId, authToken or loginToken, makes the whole
        // session null; mfa may be absent, but if present it needs both boolean fields.
        val sessionResult = runCatching {
            sessionJson.takeUnless(String?::isNullOrBlank)?.let(::JSONObject)?.filterWith(SwitchFunction1(4))
                ?.let { jsonObject ->
                    val sessionId = jsonObject.getString("sessionId")
                    val sessionToken = Token(jsonObject.getString("authToken"))
                    val sessionLoginToken = Token(jsonObject.getString("loginToken"))
                    val deviceRemembered = optStringOrNull("mfa", jsonObject)
                        ?.let { mfaJsonStringRaw ->
                            JSONObject(mfaJsonStringRaw).let { mfaJsonObject ->
                                val mfaOn = mfaJsonObject.getBoolean("enabled")
                                val mfaMandatory = mfaJsonObject.getBoolean("mandatory")
                                DeviceRemembered(mfaOn, mfaMandatory)
                            }
                        }

                    RefreshableSession(sessionId, sessionToken, sessionLoginToken, mfa = deviceRemembered)
                }
        }.getOrNull()
        val deviceMarker = runCatching {
            sessionJson.takeUnless(String?::isNullOrBlank)?.let(::JSONObject)?.filterWith(SwitchFunction1(4))
                ?.let { jsonObject ->
                    if (jsonObject.isNull("deviceMarker")) {
                        null
                    } else {
                        jsonObject.getString("deviceMarker")
                    }
                }
        }.getOrNull()
        val email = sessionResult?.authToken?.let(::decodeJwtPayload)
            ?.let(::JSONObject)
            ?.let { optStringOrNull("eml", it) }
        val deviceMarkerUseCase = sessionSource.setDeviceMarkerUseCase
        if (deviceMarker != null && email != null) {
            val dataSource = deviceMarkerUseCase.dataSource
            // The newest entry goes last; only the markers of the three most recent e-mails are kept.
            val deviceMarkerData = dataSource.readDeviceMarkerData().toMutableMap()
            deviceMarkerData.remove(email)
            deviceMarkerData[email] = deviceMarker
            // Eviction follows insertion order; e.g. with markers for a, b and c, saving d drops
            // a, while saving b again moves it to the end and drops nothing.
            if (deviceMarkerData.size > 3) {
                deviceMarkerData.remove(deviceMarkerData.keys.first())
            }
            val key = dataSource.keyProvider.getKey("device-marker-data-key")
            val editor = dataSource.sharedPreferences.edit()
            val encryptor = dataSource.encryptor
            // The IV is stored under its own key beside the ciphertext; if no cipher is returned,
            // no IV is written.
            val cipher = dataSource.cipherProvider.encryptionCipher(key)?.also {
                editor.putString("device-marker-data-key_iv", Base64.encodeToString(it.iv, Base64.DEFAULT))
            }
            val deviceMarkerJson = JSONObject().apply {
                for ((markerEmail, marker) in deviceMarkerData) {
                    put(markerEmail, marker)
                }
            }.toString()
            editor.putString("device-marker-data-key", encryptor.encrypt(cipher, deviceMarkerJson))
            // commit writes synchronously, so the markers are stored before the session is
            // emitted.
            editor.commit()
        }
        sessionSource.coreWebViewSessionCache.channel.emit(sessionResult)
    }
}
