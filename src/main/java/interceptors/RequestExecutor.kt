package interceptors

import ioc.CoreIoC

/**
 * Runs the core API's requests. [clientProvider] gives the shared OkHttpClient; it is invoked only
 * when the client is first needed, so the client is built then.
 */
class RequestExecutor(
    val container: CoreIoC,
    val clientProvider: () -> Any?,
)
