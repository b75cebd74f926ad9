/*
 * Alert button text plus a destructive flag and an optional event name.
 */
package app.sybetix

data class PreAlertCta(
  val text: String,
  val destructive: Boolean,
  val eventName: String?
)
