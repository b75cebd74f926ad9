package attribution

/**
 * The attribution tracker that the web bridge's appsflyer plug-in logs events and the user id to.
 * Its one implementation is tracking.AppsFlyerTracker, which the plug-in casts to.
 */
interface AttributionTracker
