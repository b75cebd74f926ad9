package app.sybetix

/**
 * infoContent is required, while infoEventName may be null.
 */
data class PlayableBalanceInfoDialog(
  val infoContent: String,
  val infoEventName: String?
) {
  /** The dialog's text: [infoContent]. */
  val message: String get() = infoContent
}
