package app.util

/**
 * The duration formatter that GarriRioPresenter is built with (DependencyFactory kind 7 builds it
 * with no arguments and kind 6 hands it to the presenter, under the name app.bridge.BridgeAdapter).
 * No caller reads a member of it, so it has none.
 */
class DurationFormatter
