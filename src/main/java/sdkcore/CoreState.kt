package sdkcore

import com.datadog.android.DatadogSite
import com.datadog.android.api.context.NetworkInfo
import com.datadog.android.api.context.UserInfo
import com.datadog.android.privacy.TrackingConsent
import deviceinfo.AndroidInfoSource
import timesources.TimeSource

/**
 * The monitoring SDK's core settings and providers that its context is read from (DynamicRangeSpec
 * kind 19 builds the SdkContext from them and keeps each feature's context in [featuresContext]).
 */
class CoreState(
    @JvmField val site: DatadogSite,
    @JvmField val clientToken: String,
    @JvmField val serviceName: String,
    @JvmField val env: String,
    @JvmField val packageVersionProvider: VersionSource,
    @JvmField val variant: String,
    @JvmField val sdkVersion: String,
    @JvmField val source: String,
    @JvmField val timeSource: TimeSource,
    @JvmField val isMainProcess: Boolean,
    @JvmField val networkInfoProvider: NetworkInfoSource,
    @JvmField val androidInfoProvider: AndroidInfoSource,
    @JvmField val userInfoProvider: UserInfoSource,
    @JvmField val consentProvider: ConsentSource,
    @JvmField val appBuildId: String?
) {
    /** Each feature's context, under the feature's name. */
    @JvmField
    val featuresContext: MutableMap<String, Any?> = LinkedHashMap()

    /** The app's version. */
    interface VersionSource {
        val version: String
    }

    /** The last network state that the SDK saw. */
    interface NetworkInfoSource {
        fun latestNetworkInfo(): NetworkInfo
    }

    /** The user that the app set. */
    interface UserInfoSource {
        fun userInfo(): UserInfo
    }

    /** The user's tracking consent. */
    interface ConsentSource {
        fun consent(): TrackingConsent
    }
}
