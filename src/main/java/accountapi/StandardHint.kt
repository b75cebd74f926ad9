package accountapi

/**
 * The hint app.account's hintResult passes to AccountCoordinator.requestVerificationHint for the
 * web view's signed-in and cleared pages: a session asked for as normal (SessionRequestCoroutine).
 */
object StandardHint : VerificationHint
