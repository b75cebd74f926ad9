package surface

/** Owns a surface and the tracker that tells its target when the surface goes away. */
class SurfaceOwner(@JvmField val tracker: SurfaceTracker)
