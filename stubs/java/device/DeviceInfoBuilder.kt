package device

import deviceinfo.CaptureOptions

/**
 * Stand-in for the bot-protection SDK's fingerprint builder (the vendor's SDK is not served by any
 * registry). The fingerprint is the vendor's own computation over a session's data; the stand-in has
 * none and gives no fingerprint (sessions are never made by the stand-in SDK, so nothing reaches it).
 */
class DeviceInfoBuilder(private val context: Any?, private val options: CaptureOptions) {
    fun build(deviceData: Any?): DeviceInfo = DeviceInfo(null)
}
