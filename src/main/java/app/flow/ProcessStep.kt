package app.flow

import app.async.AsyncResult
import app.auth2.AuthState

/**
 * The finish step of mobile auth (VfpRequestStep): from the token the redirect gave (a
 * TokenHolder) it asks the verification API for the result, and gives that JSON.
 */
interface ProcessStep {
    fun run(input: Any, state: AuthState): AsyncResult
}
