package sessionsdata

import factories.IndexedFactory
import ioc.CoreIoC
import retrying.RetryHandler

/** Where the core API's sessions are read from, with its request factory and retry policy. */
class SessionDataSource(
    val container: CoreIoC,
    val factory: IndexedFactory,
    val retryHandler: RetryHandler,
)
