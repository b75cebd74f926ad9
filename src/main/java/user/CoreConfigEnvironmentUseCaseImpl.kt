package user

import app.config.CoreConfigSource as CoreConfigWrapper
import app.di10.CoreConfigEnvironmentUseCase

/**
 * The [CoreConfigEnvironmentUseCase] of the preferences module (SwitchFunction1 kind 24), a new one
 * per request (ServiceModules kind 20 builds it on the core configuration wrapper it keeps);
 * AppCoreConfig is built with it.
 */
class CoreConfigEnvironmentUseCaseImpl(val coreConfigWrapper: CoreConfigWrapper) : CoreConfigEnvironmentUseCase
