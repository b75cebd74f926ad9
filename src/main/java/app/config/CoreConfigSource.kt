package app.config

/**
 * A source of the core configuration; AppCoreConfig is one.
 */
interface CoreConfigSource
