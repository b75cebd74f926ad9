package analytics

import android.content.Context
import appsettings.AppSettings

/**
 * The [AnalyticsTracker] that SwitchFunction1 kind 6 defines as a single (ServiceModules kind 11
 * builds it on the Context and the app settings).
 */
class AnalyticsTrackerImpl(val context: Context, val appSettings: AppSettings) : AnalyticsTracker
