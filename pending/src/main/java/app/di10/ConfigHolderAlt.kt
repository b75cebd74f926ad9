package app.di10

/**
 * Same one-field holder as ConfigHolder, typed as CoreConfigAccess instead.
 */
class ConfigHolderAlt(val coreConfigWrapper: CoreConfigWrapper) : CoreConfigAccess
