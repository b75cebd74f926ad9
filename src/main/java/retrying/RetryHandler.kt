package retrying

import ioc.CoreIoC

/** How often a failed core API call is tried again ([maxRetries]). */
class RetryHandler(val container: CoreIoC, val maxRetries: Int)
