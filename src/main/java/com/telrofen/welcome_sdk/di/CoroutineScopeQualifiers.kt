package com.telrofen.welcome_sdk.di

import org.koin.core.qualifier.Qualifier

/**
 * The qualifier of the SDK container's CoroutineScope as IdCaptureModuleKt names it: the one that
 * welcomeModule registers the scope under ([coroutineQualifier]).
 */
object CoroutineScopeQualifiers {
    fun scopeQualifier(): Qualifier = coroutineQualifier()
}
