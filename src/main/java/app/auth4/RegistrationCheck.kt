/*
 * Holds a single registration check status as a plain string.
 */
package app.auth4

data class RegistrationCheck(val status: String)
