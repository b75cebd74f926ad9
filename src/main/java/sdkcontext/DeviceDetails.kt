package sdkcontext

import com.datadog.android.api.context.DeviceType

/** The device that the monitoring SDK runs on, as its context (SdkContext) reports it. */
data class DeviceDetails(
    val deviceName: String,
    val deviceBrand: String,
    val deviceModel: String,
    val deviceType: DeviceType,
    val deviceBuildId: String,
    val osName: String,
    val osVersion: String,
    val osMajorVersion: String,
    val architecture: String
)
