/*
 * Sealed base type for login results, which NetworkFailure and RefreshSuccess extend.
 */
package app.auth4

sealed class LoginResponse
