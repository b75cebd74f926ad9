package providers

import app.di8.UserUseCaseModule
import app.dispatch3.ComponentModule
import dagger.internal.Factory

/**
 * The provide factory of one module object, picked by [index] (one class stands for several
 * generated factories): 13 the account hub's coroutine scope ([UserUseCaseModule]), 14 its
 * CoreIoC ([ComponentModule]). Each get() calls the module again.
 */
class ModuleProvider(private val module: Any?, private val index: Int) : Factory<Any> {
    override fun get(): Any = when (index) {
        13 -> (module as UserUseCaseModule).providesCoroutineScope()
        else -> (module as ComponentModule).providesIoC()
    }
}
