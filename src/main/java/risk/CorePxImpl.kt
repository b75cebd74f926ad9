package risk

import px.CorePx

/** The app's [CorePx]: holds the tracker that gives the bot-protection headers. */
class CorePxImpl(val riskTracker: RiskTracker) : CorePx
