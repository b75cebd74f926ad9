package app.auth3

import dagger.internal.Factory
import ioc.CoreIoC
import prirovo.CoreDependencies
import prirovo.GetUserUseCase

/**
 * The account hub module's factory (app.di2.CompositeProvider kind 1 takes two): get() builds the
 * user use case on the module's CoreIoC, provideCoreIoC hands that CoreIoC on.
 */
class PriroVoFactory(@JvmField val module: CoreDependencies) : Factory<Any> {
    override fun get(): Any = GetUserUseCase(provideCoreIoC(module))

    companion object {
        @JvmStatic
        fun provideCoreIoC(module: CoreDependencies): CoreIoC = CoreDependencies.coreIoC(module.source)
    }
}
