package app.flow

import app.async.AsyncResult
import app.auth2.AuthState

/**
 * The start step of mobile auth (RedirectStep): from the request (a RequestHolder) it asks the
 * verification API where the device must go, and gives that redirect URL.
 */
interface RedirectHandler {
    fun run(input: Any, state: AuthState): AsyncResult
}
