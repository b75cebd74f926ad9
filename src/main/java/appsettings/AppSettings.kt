package appsettings

/**
 * The app's settings: the analytics tracker is built on them with the Context (ServiceModules
 * kind 11); callers use no members of it.
 */
interface AppSettings
