package com.cylanix.container

import androidx.compose.ui.platform.AndroidUiDispatcher
import app.webview.plugins.PluginRegistry
import kotlin.coroutines.ContinuationInterceptor

/**
 * Robolectric starts the app again for each test, in one process: after a test, Koin stops, the process-wide core
 * plug-in registry is emptied, the lifecycle dispatcher counts as not registered (the next application registers it),
 * the push SDK has no connector and no open inbox, and the shared parts that the start creates (the account
 * coordinator, the account session library, the events bus, the geolocation SDK on the new application) are made
 * again on their next read, as a new process would find them; Compose's main dispatcher waits for nothing that the
 * reset looper dropped.
 */
fun stopContainer() {
    org.koin.core.context.stopKoin()
    activities.ActivityLifecycleDispatcher.registered = false
    push.PushInboxHandler.instance = null
    push.PushInboxHandler.inboxOpen = false
    val registry = PluginRegistry.instance
    for (name in listOf("plugins", "handlersByTopic")) {
        when (val held = registry.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(registry)) {
            is MutableCollection<*> -> held.clear()
            is MutableMap<*, *> -> held.clear()
        }
    }
    remake(app.account.AccountCoordinator.shared, app.factory.DependencyFactory(23))
    remake(app.session3.SessionManager.lazyInstance, app.di.factory.SwitchFactory(6))
    remake(events.EventBus.lazyInstance, app.di.factory.SwitchFactory(7))
    val geolocationSdk = com.cylanix.libs.geolocationsdk.GeolocationSdk::class.java.getDeclaredField("sdk\$delegate")
    remake(geolocationSdk.apply { isAccessible = true }.get(null) as Lazy<*>, app.deferred.DeferredNoArgCall(23))
    releaseComposeDispatcher()
    resetProcessLifecycle()
}

/**
 * The process lifecycle that a test's startup provider set going (AgeCheckTest) holds that app's observers and counts
 * its activities: it is made new, with no observer and no activity started, as a new process finds it.
 */
fun resetProcessLifecycle() {
    val owner = androidx.lifecycle.ProcessLifecycleOwner.get()
    val fields = androidx.lifecycle.ProcessLifecycleOwner::class.java.declaredFields.associateBy { it.name }
    fields.getValue("registry").apply { isAccessible = true }.set(owner, androidx.lifecycle.LifecycleRegistry(owner))
    for ((name, value) in listOf("startedCounter" to 0, "resumedCounter" to 0)) fields.getValue(name).apply { isAccessible = true }.setInt(owner, value)
    for (name in listOf("pauseSent", "stopSent")) fields.getValue(name).apply { isAccessible = true }.setBoolean(owner, true)
}

/**
 * An earlier test's screen that was not ended leaves Compose's main dispatcher marked as waiting for a message or frame
 * that the reset looper no longer holds, so it would never dispatch again: the marks are cleared.
 */
fun releaseComposeDispatcher() {
    val ui = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    for (name in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
        AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(ui, false)
    }
}

/** Makes [lazy] (a kotlin.lazy) give a new value from [initializer] on its next read. */
private fun remake(lazy: Lazy<*>, initializer: () -> Any?) {
    lazy.javaClass.getDeclaredField("initializer").apply { isAccessible = true }.set(lazy, initializer)
    lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }
        .set(lazy, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null))
}
