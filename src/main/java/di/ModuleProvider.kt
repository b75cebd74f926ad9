package di

import dagger.internal.Factory
import injection.CoreWebViewModule

/**
 * The provider of one of [CoreWebViewModule]'s objects, picked by [index] (one class stands for
 * the module's generated provide factories): 0 the context, 1 the context holder, 2 the config
 * store, 3 the view, 4 the date provider, 5 the URL matcher, 6 the intent factory, 7 the
 * visibility handler. Each get() calls the module again; the view wraps it in a DoubleCheck.
 */
class ModuleProvider(private val module: CoreWebViewModule, private val index: Int) : Factory<Any> {
    override fun get(): Any = when (index) {
        0 -> module.provideContext()
        1 -> module.provideContextHolder()
        2 -> module.provideConfigStore()
        3 -> module.provideCoreWebView()
        4 -> module.provideDateProvider()
        5 -> module.provideRegexHelper()
        6 -> module.provideIntentFactory()
        else -> module.provideVisibilityHandler()
    }
}
