package app.di10

/**
 * The use case that AppCoreConfig is built with (ServiceModuleDefinition resolves it from the
 * Koin scope; the preferences module, SwitchFunction1 kind 24, binds [ConfigHolder] as it, which
 * names it CoreConfigHolder).
 */
interface CoreConfigEnvironmentUseCase
