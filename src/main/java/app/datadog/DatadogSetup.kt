/*
 * Pairs an Android Context with a DataDogConfiguration, typed as a CallbackRequest of
 * DatadogSetup.
 */
package app.datadog

import android.content.Context

class DatadogSetup(
    val context: Context,
    val dataDogConfiguration: DataDogConfiguration
): CallbackRequest<DatadogSetup>
