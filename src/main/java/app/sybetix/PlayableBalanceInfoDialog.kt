package app.sybetix

/**
 * infoContent is required, while infoEventName may be null.
 */
data class PlayableBalanceInfoDialog(
  val infoContent: String,
  val infoEventName: String?
)
