package attribution

/**
 * The source of attribution data (the deferred deep link) that the deep-link entry screen reads.
 * Its one implementation is tracking.AppsFlyerTracker, which the view model casts to.
 */
interface AttributionDataSource
