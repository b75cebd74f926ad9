package app.state

import com.datadog.android.api.feature.FeatureSdkCore
import com.datadog.android.log.Logger

/**
 * The core web view's hold on Datadog: the SDK instance that DatadogLogger sets up (or null when
 * one was already registered under its key) and the logger built on it, which log() sends
 * through. Both stay null until set.
 */
class ErrorReporter {
    var sdkCore: FeatureSdkCore? = null

    var eventsLogger: Logger? = null
}
