/*
 * Holds the client token, application id and environment that DatadogSetup receives.
 */
package app.datadog

data class DataDogConfiguration(
    val clientToken: String,
    val applicationId: String,
    val environment: String
)
