package region

/**
 * The app's cached state that the page's region choice updates (app.location.errorlauncher
 * BridgeDispatcher kind 18): [repository] is its [RegionRepository].
 */
class AppCacheStore(val repository: Any)
