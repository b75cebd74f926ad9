package app.di8

import prirovo.PriroVoCoreHolder
import prirovo.WalletProvider
import dagger.internal.Factory as ValueFactory

class CoreServiceProvider(
    dependencies: PriroVoDependencies,
    private val ioc: PriroVoComponent,
    private val index: Int
) : ValueFactory<Any> {
    // Index 0 builds the wallet provider, any other index the core holder.
    override fun get(): Any {
        return when (index) {
            // Each get() call constructs a new object; this factory keeps no instance between
            // calls.
            0 -> WalletProvider(PriroVoComponent.coreIoC(ioc.coreIoCSource))
            else -> PriroVoCoreHolder(PriroVoComponent.coreIoC(ioc.coreIoCSource))
        }
    }
}
