package com.cylanix.container

import app.webview.plugins.PluginRegistry

/**
 * Robolectric starts the app again for each test, in one process: after a test, Koin stops and the process-wide core
 * plug-in registry is emptied, as a new process would find them.
 */
fun stopContainer() {
    org.koin.core.context.stopKoin()
    val registry = PluginRegistry.instance
    for (name in listOf("plugins", "handlersByTopic")) {
        when (val held = registry.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(registry)) {
            is MutableCollection<*> -> held.clear()
            is MutableMap<*, *> -> held.clear()
        }
    }
}
