package surface

/**
 * Tracks one surface for its target: released once the surface is released, notified once the
 * target has been told of the change.
 */
class SurfaceTracker(@JvmField val target: SurfaceTarget) {
    @JvmField
    var released: Boolean = false

    @JvmField
    var notified: Boolean = false
}
