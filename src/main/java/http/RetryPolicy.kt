package http

/** How the [HttpClient] retries a failed request (given to it when it is built). */
interface RetryPolicy
