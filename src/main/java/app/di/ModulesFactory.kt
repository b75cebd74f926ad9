package app.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Gives the root Koin module of the container.
 */
class ModulesFactory : () -> Module {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Module = module(false, ModuleSetupLambda(26) as Module.() -> Unit)
}
