package storage

/**
 * What observes the app's storage: the configuration module's web plug-in is built on it
 * (ServiceModules kind 15); callers use no members of it.
 */
interface StorageObserver
