package http

/** Sees every request before it is sent, every reply, and every retry with its delay in seconds. */
interface HttpLoggingInterceptor {
    fun intercept(request: HttpRequest)

    fun intercept(response: HttpNetworkResponse)

    fun retry(request: HttpRequest, delay: Double)
}
