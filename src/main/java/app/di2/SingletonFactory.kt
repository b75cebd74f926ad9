/*
 * Builds one of five app-wide objects from the single provider field: an activity bridge, the
 * plugin registry, a Gson, the Context, or a Retrofit factory. The provider's type must match what
 * the singletonScope branch casts it to.
 */
package app.di2

import app.webview.plugins.PluginRegistry as PluginRegistryImpl
import appcontext.ContextModule
import webbridge.OrientationBridge as BridgeActivityHandler
import dagger.internal.Preconditions as Checks
import diagnostics.ActivityProvider as CoreWebViewActivityProvider
import inject.DependencyHolder
import dagger.internal.DoubleCheck
import dagger.internal.SetFactory
import inject.Supplier
import network.RetrofitFactory
import com.google.gson.Gson as JsonCreator

class SingletonFactory : Supplier {
    @JvmField val singletonScope: Int
    @JvmField val provider: Any?

    constructor(provider: Any?, singletonScope: Int) {
        this.singletonScope = singletonScope
        this.provider = provider
    }

    constructor(
        @Suppress("UNUSED_PARAMETER") module: Any?,
        provider: DependencyHolder,
        singletonScope: Int
    ) {
        this.singletonScope = singletonScope
        this.provider = provider
    }

    // The selector picks which binding this factory provides.
    override fun get(): Any = when (singletonScope) {
        0 -> {
            // In this branch provider must be an InstanceProvider.
            val activityProvider = (provider as InstanceProvider).get() as CoreWebViewActivityProvider
            BridgeActivityHandler(activityProvider)
        }
        1 -> {
            @Suppress("UNCHECKED_CAST")
            val internalPlugins = (provider as SetFactory<*>).get() as Set<Nothing>
            PluginRegistryImpl(internalPlugins)
        }
        // Each call creates a new Gson with default settings.
        2 -> JsonCreator()
        3 -> {
            val context = (provider as ContextModule).context
            // Throws a NullPointerException if the module's context is null, instead of returning
            // null.
            Checks.checkNotNullFromProvides(context)
            context
        }
        else -> {
            // DoubleCheck.lazy wraps the provider so the OkHttpClient is built only on the Lazy's
            // first get, then reused. RetrofitFactory receives the Lazy, not a client.
            val okHttpClient = DoubleCheck.lazy(provider as SharedProvider)
            RetrofitFactory(okHttpClient)
        }
    }
}
