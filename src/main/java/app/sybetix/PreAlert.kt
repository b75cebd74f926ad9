/*
 * An alert with a title, a required accept CTA and an optional deny CTA.
 */
package app.sybetix

data class PreAlert(
  val title: String,
  val message: String?,
  val accept: PreAlertCta,
  val deny: PreAlertCta?,
  val eventName: String?
)
