package app.config

/**
 * What CoreIoC resolves for the core configuration; AppCoreConfig is one.
 */
interface CoreConfigProvider
