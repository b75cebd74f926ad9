package app.datadog

import android.content.Context

/**
 * The context that DatadogLogger sets the Datadog SDK up with, taken once the core config holds
 * one.
 */
class DatadogContextConfig(val context: Context)
