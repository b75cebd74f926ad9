package analytics

/**
 * The analytics tracker as the app's Koin modules bind it: SwitchFunction1 kind 6 registers an
 * [AnalyticsTrackerImpl] that also answers for this type, and ServiceModules kind 3 hands it to the
 * core facade. No caller reads a member of it.
 */
interface AnalyticsTracker
