package menuactions

/**
 * Hands [pageId] to the host's page delegate; with no delegate registered, the not-found page is
 * opened instead.
 */
data class DelegatedAction(val pageId: String) : MenuAction
