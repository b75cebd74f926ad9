package app.webview.plugins

import activities.ActivityLifecycleDispatcher
import com.google.gson.Gson
import dagger.internal.DoubleCheck
import diagnostics.ActivityProvider
import diagnostics.DefaultActivityProvider
import javax.inject.Provider
import tracking.ActivityTracker

/**
 * Holds the core web view's object graph ([injector]), built once on first use; the registry's
 * [PluginRegistry.instance] and each CoreWebView take what they share from it.
 */
internal object Logger {
    val injector: CoreWebViewInjector by lazy { CoreWebViewInjector() }
}

/**
 * The process-wide part of the core web view's graph (each CoreWebView reads it through
 * di.ComponentProvider): one plug-in registry, made on first get(), which starts with no internal
 * plug-ins (the app adds its own with addPlugin); one activity provider, made with the graph, whose tracker follows
 * the activities that the app's lifecycle dispatcher (activities.ActivityLifecycleDispatcher) reports;
 * and the JSON converter, a new one on each get().
 */
internal class CoreWebViewInjector {
    val pluginRegistryFactory: Provider<CorePluginRegistry> =
        DoubleCheck.provider(Provider<CorePluginRegistry> { PluginRegistry(emptySet<CorePlugin>()) })

    val activityProviderFactory: Provider<ActivityProvider> =
        DoubleCheck.provider(Provider<ActivityProvider> {
            val tracker = ActivityTracker()
            ActivityLifecycleDispatcher.createdListeners.add(tracker.createdListener)
            ActivityLifecycleDispatcher.startedListeners.add(tracker.startedListener)
            ActivityLifecycleDispatcher.resumedListeners.add(tracker.resumedListener)
            ActivityLifecycleDispatcher.pausedListeners.add(tracker.pausedListener)
            ActivityLifecycleDispatcher.stoppedListeners.add(tracker.stoppedListener)
            DefaultActivityProvider(tracker)
        })

    val jsonFactory: Provider<Gson> = Provider<Gson> { Gson() }

    init {
        // The activity provider is made with the graph (at the app's start, when the registry is first read), so its
        // tracker has the activity that shows the first core web view: it is created before that view is.
        activityProviderFactory.get()
    }
}
