package app.core

import app.core.config.ConfigUpdate

/**
 * Told about each config update that it is subscribed to (IndexedConsumer kind 16).
 */
interface ConfigObserver {
    fun onConfigUpdate(update: ConfigUpdate)
}
