package accountapi

/**
 * The hint app.account's hintResult passes to AccountCoordinator.requestVerificationHint for the
 * web view's signed-in pages (the auth modes that authenticate): a session asked for silently
 * (SessionRequestCoroutine), as the page's getSession asks.
 */
object StandardHint : VerificationHint
