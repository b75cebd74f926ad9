/*
 * Holds one acknowledgement's text and flags for whether it is acknowledged, optional and seen;
 * Jurisdiction keeps a list of these.
 */
package app.auth4

data class Acknowledgement(
    val acknowledgement: String,
    val acknowledged: Boolean,
    val optional: Boolean,
    val seen: Boolean
)
