package tracking

import interceptors.AuthState
import retrying.RetryHandler

/** Sends the core API's events, retried by [retryHandler], with the session of [authState]. */
class EventTracker(val retryHandler: RetryHandler, val authState: AuthState)
