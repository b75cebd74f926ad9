package factories

import androidx.lifecycle.ProcessLifecycleOwner
import app.date.DateFormatter
import app.session.SessionChannelHolder
import app.webview.plugins.PluginRegistry
import dagger.internal.Provider
import ioc.CoreIoC
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import presenters.FitForPlayPresenter

/**
 * The bindings that the session manager's component (SwitchFactory kind 6) takes straight from its
 * modules: 15, 16 and 17 from the scope module (the primary, the I/O and the background scope), 18 to
 * 23 from the library module. get() gives a new value on every call; the component caches each one.
 * Any id outside 15 to 22 gives the shared locator.
 */
class ModuleFactory(@JvmField val module: Any, @JvmField val id: Int) : Provider<Any?> {
    override fun get(): Any? = when (id) {
        15 -> CoroutineScope(SupervisorJob() + Dispatchers.Main)
        16 -> CoroutineScope(SupervisorJob() + Dispatchers.IO)
        17 -> CoroutineScope(SupervisorJob() + Dispatchers.Default)
        // The plug-in registry that the web view shares.
        18 -> PluginRegistry.instance
        // The web view's session cache (SessionFeatureFactory kind 0).
        19 -> SessionChannelHolder()
        // The session server's date reader (ProviderFactory2 kind 2).
        20 -> DateFormatter()
        // The fit-for-play presenter that the login controller evaluates (OnboardingUseCaseFactory).
        21 -> FitForPlayPresenter(CoreIoC.instance.requireApplicationContext())
        22 -> ProcessLifecycleOwner.get()
        else -> CoreIoC.instance
    }
}
