package app.core

import plugins.PluginCollection
import plugins.PluginDispatcher

/**
 * The plug-in manager single of ModuleSetupLambda case 28, given as both [PluginCollection] and
 * [PluginDispatcher]. ServiceDefinition directive 27 builds it with nothing from the scope; no
 * caller reads a member of it.
 */
class ItemCache : PluginCollection, PluginDispatcher
