package sessionsdata

import ioc.CoreIoC

/** The core API's sessions, read through [dataSource]. */
class SessionRepository(val container: CoreIoC, val dataSource: SessionDataSource)
