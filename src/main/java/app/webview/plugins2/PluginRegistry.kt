/*
 * Holds a mutable plugin list and a logger as public properties.
 */
package app.webview.plugins2

import app.datadog.Logger2

public class PluginRegistry(public val plugins: ArrayList<Any>, public val logger: Logger2)
