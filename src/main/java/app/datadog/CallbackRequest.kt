package app.datadog

/**
 * The Datadog set-up that Koin gives under this type: [DatadogSetup] (typed to itself), holding the
 * context and the [DataDogConfiguration].
 */
interface CallbackRequest<T>
