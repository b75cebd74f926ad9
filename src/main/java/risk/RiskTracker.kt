package risk

/** Gives the bot-protection headers that each core API request carries. */
interface RiskTracker {
    val headers: Map<String, String>
}
