package di

import dagger.internal.Factory
import injection.CoreWebViewModule

/**
 * The provider of the objects that [CoreWebViewModule] binds from outside the view, picked by
 * [index]: 0 the cookie reader, 1 the core config registered on CoreIoC.
 */
class ModuleBindingProvider(private val module: CoreWebViewModule, private val index: Int) : Factory<Any> {
    override fun get(): Any = when (index) {
        0 -> module.provideCookieReader()
        else -> module.provideCoreConfig()
    }
}
