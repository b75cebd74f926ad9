/*
 * Holds the latest terms version and the last accepted version, which may be null.
 */
package app.auth4

data class TermsAndConditions(
    val lastAcceptedVersion: String?,
    val latestVersion: String
)
