package account.login

/**
 * The session analytics binding of ProviderFactory case 21, which resolves the LoginAnalytics
 * use case first and builds this with no arguments.
 */
class SessionAnalyticsTracker
