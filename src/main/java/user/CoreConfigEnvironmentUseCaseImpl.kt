package user

import app.di10.CoreConfigEnvironmentUseCase

/**
 * The [CoreConfigEnvironmentUseCase] of the preferences module (SwitchFunction1 kind 24), a new one
 * per request; AppCoreConfig is built with it.
 */
class CoreConfigEnvironmentUseCaseImpl : CoreConfigEnvironmentUseCase
