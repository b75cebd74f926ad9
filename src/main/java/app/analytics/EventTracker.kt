package app.analytics

/**
 * What the analytics module binds its event sender under; [GsonEventTracker] (the page's event
 * publisher with a Gson) is the one Koin gives.
 */
interface EventTracker
