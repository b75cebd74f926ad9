package coreconfig

/**
 * The core configuration's store: the accounts repository is built on it (ServiceModules kind
 * 12); callers use no members of it.
 */
interface CoreConfigStore
