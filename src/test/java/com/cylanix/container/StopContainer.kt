package com.cylanix.container

import app.webview.plugins.PluginRegistry

/**
 * Robolectric starts the app again for each test, in one process: after a test, Koin stops and the process-wide core
 * plug-in registry is emptied, the lifecycle dispatcher counts as not registered (the next application registers it)
 * and the push SDK has no connector and no open inbox, as a new process would find them.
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
}
