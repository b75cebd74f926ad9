package app.di10

/**
 * Only stores the given CoreConfigWrapper; adds no behavior of its own.
 */
class ConfigHolder(val coreConfigWrapper: CoreConfigWrapper) : CoreConfigHolder
