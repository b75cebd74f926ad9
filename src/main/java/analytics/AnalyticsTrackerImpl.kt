package analytics

/**
 * The [AnalyticsTracker] that SwitchFunction1 kind 6 defines as a single.
 */
class AnalyticsTrackerImpl : AnalyticsTracker
