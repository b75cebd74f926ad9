package app.params

import app.auth4.LoginResponse
import app.auth4.NetworkFailure

/**
 * The login page's options after a biometric login that gave no session (SessionRequestHandler):
 * a failed request's error body, which the page is opened with; other outcomes give none.
 */
fun toParameters(response: LoginResponse): Map<String, String>? =
    (response as? NetworkFailure)?.let { mapOf("error" to it.errorBody) }
