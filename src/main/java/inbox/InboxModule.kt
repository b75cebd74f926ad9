package inbox

import inboxdata.InboxRepository

/** Holds the inbox's one repository, built on first use. */
object InboxModule {
    val repositoryLazy: Lazy<Any?> = lazy { InboxRepository() }
}
