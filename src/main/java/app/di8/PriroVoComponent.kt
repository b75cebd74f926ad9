package app.di8

import ioc.CoreIoC
import javax.inject.Provider
import prirovo.CoreDependencies
import prirovo.PriroVoConfigRepository

/**
 * The account hub's component: its module (what the core gives the hub) and the provider of the
 * hub's config use case. ComponentProvider reads the hub's CoreIoC from it; ActionDispatcher kind
 * 26 opens the account settings page with what it holds.
 */
class PriroVoComponent(
    @JvmField val module: CoreDependencies,
    @JvmField val getPriroVoConfigUseCaseProvider: Provider<PriroVoConfigRepository>,
) {
    /** Where the hub's CoreIoC comes from (the module's source). */
    val coreIoCSource: CoreDependencies.Source get() = module.source

    companion object {
        /** The CoreIoC that [source] gives (CoreDependencies.coreIoC). */
        @JvmStatic
        fun coreIoC(source: CoreDependencies.Source): CoreIoC = CoreDependencies.coreIoC(source)
    }
}
