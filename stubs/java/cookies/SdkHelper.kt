package cookies

import app.session2.SessionInfo
import device.DeviceInfo
import java.net.HttpCookie
import java.net.URL
import java.util.Base64
import org.json.JSONObject

/**
 * Stand-in for the bot-protection SDK's cookie helper (the vendor's SDK is not served by any
 * registry), with the members that the app's copies of the SDK's code call: the cookie that carries
 * a session's device fingerprint to the url's pages.
 */
object SdkHelper {
    fun buildCookie(url: String, name: String, value: String): HttpCookie {
        val cookie = HttpCookie(name, value)
        cookie.setVersion(0)
        cookie.setPath("/")
        cookie.setDomain(URL(url).host)
        return cookie
    }

    fun encodeDeviceInfo(session: SessionInfo, deviceInfo: DeviceInfo): String {
        return try {
            Base64.getEncoder().encodeToString(
                JSONObject().putOpt("mobile_device_fp", deviceInfo.fingerprint).toString().toByteArray(Charsets.UTF_8)
            )
        } catch (e: Exception) {
            ""
        }
    }
}
