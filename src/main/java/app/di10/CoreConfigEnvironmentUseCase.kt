package app.di10

/**
 * The use case that AppCoreConfig is built with (ServiceModuleDefinition resolves it from the
 * Koin scope; user.CoreConfigEnvironmentUseCaseImpl is bound as it).
 */
interface CoreConfigEnvironmentUseCase
