package app.device

import com.datadog.android.api.context.DeviceType

/** The device facts that [DeviceInfo] gives: the hardware, its kind and the system it runs. */
internal interface ImageWrapper {
    fun getDeviceCategory(): String

    fun getDeviceId(): String

    fun getModel(): String

    fun getOsVersion(): String

    fun getDeviceContext(): DeviceType

    fun getBrand(): String

    fun getOsMajorVersion(): String

    fun getDisplayName(): String

    fun getOsName(): String
}
