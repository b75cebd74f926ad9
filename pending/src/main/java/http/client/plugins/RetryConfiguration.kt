package http.client.plugins

/**
 * All three lateinit predicates must be set before RetryPlugin is built, because it reads them
 * eagerly and throws otherwise.
 */
class RetryConfiguration {
    /** The maximum number of times to retry. */
    var maxRetries: Int = 0

    /** Configure whether or not to retry when an [Exception] has been thrown while making the request. */
    lateinit var shouldRetryOnException: RetryPredicate

    /** Configure whether or not to retry for this request by returning `true` or `false`. */
    lateinit var shouldRetry: ServerRetryPredicate

    /** Configure the delay in milliseconds before the next retry based on [DelayContext]. */
    lateinit var delayMillis: DelayRequestPredicate

    /** Configure delay before next retry. */
    var delay: (suspend (Long) -> Unit)? = null

    /** Configure per request how the request is modified before being retried. */
    var modifyRequest: RetryRequestPredicate? = null
}
