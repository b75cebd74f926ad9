package com.telrofen.welcome_sdk.di

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

/**
 * The qualifier of the SDK container's own CoroutineScope (welcomeModule), so that it does not
 * clash with another unqualified scope. The name is guessed; IdCaptureModuleKt reads it as
 * CoroutineScopeQualifiers.scopeQualifier().
 */
internal fun coroutineQualifier(): Qualifier = named("welcomeCoroutineScope")
