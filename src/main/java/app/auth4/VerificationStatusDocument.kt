/*
 * Pairs a verification status string with its verification type string.
 */
package app.auth4

data class VerificationStatusDocument(val verificationStatus: String, val verificationType: String)
