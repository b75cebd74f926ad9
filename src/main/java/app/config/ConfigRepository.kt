package app.config

/**
 * The device-location source that the coordinate-location plug-in ([location.LocationBridge]) is
 * built with; [location.provider.FusedCoordinateLocation] is the one the app registers. Its reader
 * (BridgeDispatcher kind 9) takes the fused client from that class, so this type has no members.
 */
interface ConfigRepository
