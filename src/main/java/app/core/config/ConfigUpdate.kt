package app.core.config

/**
 * One config update, as handed to an [app.core.ConfigObserver].
 */
interface ConfigUpdate
