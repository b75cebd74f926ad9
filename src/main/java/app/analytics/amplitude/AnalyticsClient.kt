package app.analytics.amplitude

/**
 * The analytics client that the amplitude bridge plug-in is given. Its one implementation is
 * AmplitudeAnalyticsClient, which the plug-in's handlers cast to.
 */
interface AnalyticsClient
