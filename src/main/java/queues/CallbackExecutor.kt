package queues

/** Where the [http.HttpClient] delivers its callbacks. */
interface CallbackExecutor
