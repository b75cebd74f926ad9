/*
 * Snapshots a RetryConfiguration into read-only fields and exposes companion constants: a
 * descriptor, a PreferenceKey labelled RetryFeature and a typed plugin key.
 */
package http.client.plugins

import app.flow2.GeofenceAddCallback
import settings.PreferenceKey

/**
 * Construction reads the three lateinit predicates, so each must be assigned first or Kotlin
 * throws UninitializedPropertyAccessException; later reassignments on the configuration are not
 * seen here.
 */
internal class RetryPlugin(configuration: RetryConfiguration) {
    private val shouldRetry: ServerRetryPredicate = configuration.shouldRetry
    private val shouldRetryOnException: RetryPredicate = configuration.shouldRetryOnException
    private val delayMillis: DelayRequestPredicate = configuration.delayMillis
    private val delay: (suspend (Long) -> Unit)? = configuration.delay
    private val maxRetries: Int = configuration.maxRetries
    private val modifyRequest: RetryRequestPredicate? = configuration.modifyRequest

    companion object {
        val PLUGIN = PluginDescriptor(4)
        val LOGGER = PreferenceKey("RetryFeature")
        val PLUGIN_KEY = GeofenceAddCallback<RetryPlugin>()
    }


}
