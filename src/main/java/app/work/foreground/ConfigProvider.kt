package app.work.foreground

/**
 * The configuration source that [ConfigRepository] is built with (KoinDefinitionFactory kind 21
 * resolves it from Koin). No caller reads a member of it.
 */
interface ConfigProvider
