package betslip

/**
 * What app.geolocation.LocationTracker declares itself as. It has no members: its one implementer
 * overrides nothing of it.
 */
interface BetSlipStore
