package providers

import app.dispatch3.ComponentModule
import dagger.internal.Factory
import dagger.internal.Provider
import ioc.CoreIoC

/**
 * The provide factory of a module object made from one other provider's object, picked by
 * [index]: 10 the account hub's PriroVoCoreHolder, made from the component's CoreIoC.
 */
class PairProvider(
    private val module: Any?,
    private val provider: Provider<*>,
    private val index: Int
) : Factory<Any> {
    override fun get(): Any = (module as ComponentModule).providesPriroVoCoreHolder(provider.get() as CoreIoC)
}
