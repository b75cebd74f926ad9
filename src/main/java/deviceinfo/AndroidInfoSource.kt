package deviceinfo

import com.datadog.android.api.context.DeviceType

/** What the monitoring SDK reads about the device and its system for its context. */
interface AndroidInfoSource {
    fun deviceName(): String
    fun deviceBrand(): String
    fun deviceType(): DeviceType
    fun deviceModel(): String
    fun deviceBuildId(): String
    fun osName(): String
    fun osMajorVersion(): String
    fun osVersion(): String
    fun architecture(): String
}
