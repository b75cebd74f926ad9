/*
 * Pairs a session that may be null with a user id that may also be null.
 */
package app.auth4

data class DecodedSessionResponseData(val session: RefreshableSession?, val userId: String?)
