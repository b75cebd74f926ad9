/*
 * Holds three untyped lists: registration checks, verification metadata and verification statuses.
 */
package app.auth4

data class VerificationStatus(val registrationChecks: ArrayList<Any>, val verificationMetadata: ArrayList<Any>, val verificationStatuses: ArrayList<Any>)
