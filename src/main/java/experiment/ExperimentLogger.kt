package experiment

/**
 * The experiment client's logger, as app.geolocation.LocationTracker declares itself. It has no
 * members: the implementer's debug and verbose are its own (not overrides).
 */
interface ExperimentLogger
