package sdkcontext

import com.datadog.android.DatadogSite
import com.datadog.android.api.context.NetworkInfo
import com.datadog.android.api.context.ProcessInfo
import com.datadog.android.api.context.TimeInfo
import com.datadog.android.api.context.UserInfo
import com.datadog.android.privacy.TrackingConsent

/**
 * The monitoring SDK's context at one moment, as DynamicRangeSpec kind 19 builds it from a
 * CoreState: settings, clocks, process, network, device, user, consent and each feature's context.
 */
data class SdkContext(
    val site: DatadogSite,
    val clientToken: String,
    val service: String,
    val env: String,
    val version: String,
    val variant: String,
    val source: String,
    val sdkVersion: String,
    val time: TimeInfo,
    val processInfo: ProcessInfo,
    val networkInfo: NetworkInfo,
    val deviceInfo: DeviceDetails,
    val userInfo: UserInfo,
    val trackingConsent: TrackingConsent,
    val appBuildId: String?,
    val featuresContext: Map<String, Any?>
)
