/*
 * A LoginResponse that carries only the error body text.
 */
package app.auth4

data class NetworkFailure(val errorBody: String) : LoginResponse()
